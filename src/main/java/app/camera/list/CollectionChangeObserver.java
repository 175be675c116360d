package app.camera.list;

import common.AdapterUtils;

import java.util.List;

import mj.a_2;

import app.popup.MiscLambdas;

import app.util3.u_2;

import zk.p_2;

/**
 * Values are kept in the base delegate. The type decides whether a change is diffed into the
 * adapter or vetoed.
 */
public final class CollectionChangeObserver extends a_2 {
    // 0: owner is a CameraListAdapter; 1: owner is a renderer options object that may be locked.
    public final int observerType;
    public final Object adapter;

    public CollectionChangeObserver(Object obj, int i, Object obj2) {
        super(obj);
        this.observerType = i;
        this.adapter = obj2;
    }

    @Override // mj.a_2
    public final void afterChange(u_2 property, Object oldValue, Object newValue) {
        switch (this.observerType) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                List newList = (List) newValue;
                List oldList = (List) oldValue;
                CameraListAdapter cameraListAdapter = (CameraListAdapter) this.adapter;
                MiscLambdas sameItems = MiscLambdas.SAME_ITEMS;
                cameraListAdapter.getClass();
                // Only the difference between the old and new lists is pushed to the adapter,
                // comparing items with SAME_ITEMS.
                AdapterUtils.notifyChanges(cameraListAdapter, oldList, newList, sameItems);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                return;
        }
    }

    @Override // mj.a_2
    public final boolean beforeChange(u_2 property, Object oldValue, Object newValue) {
        switch (this.observerType) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                // Once the options object's a flag is set, every write throws. Returning true lets
                // the new value be stored.
                if (((p_2) this.adapter).a) {
                    throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
                }
                return true;
            default:
                // Other types accept every change through the base behaviour.
                return super.beforeChange(property, oldValue, newValue);
        }
    }
}
