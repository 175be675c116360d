/*
 * Stores a value as a Kotlin observable property and acts after each accepted assignment according
 * to observerType and the owner it was given. For a camera list adapter owner, it hands the old
 * and new lists to AdapterUtils with the SAME_ITEMS comparison.
 */
package app.camera.list;

import common.AdapterUtils;

import java.util.List;

import kotlin.properties.ObservableProperty;

import app.popup.MiscLambdas;

import kotlin.reflect.KProperty;

/**
 * Values are kept in the base delegate. A change is diffed into the adapter (type 0).
 */
public final class CollectionChangeObserver extends ObservableProperty {
    // 0: owner is a CameraListAdapter.
    public final int observerType;
    public final Object adapter;

    public CollectionChangeObserver(Object obj, int i, Object obj2) {
        super(obj);
        this.observerType = i;
        this.adapter = obj2;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        switch (this.observerType) {
            // ObservableProperty calls this only after the new value is stored, so the adapter
            // already reads newList when it is notified.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                List newList = (List) newValue;
                List oldList = (List) oldValue;
                CameraListAdapter cameraListAdapter = (CameraListAdapter) this.adapter;
                MiscLambdas sameItems = MiscLambdas.SAME_ITEMS;
                cameraListAdapter.getClass();
                AdapterUtils.notifyChanges(cameraListAdapter, oldList, newList, sameItems);
                return;
            // Other types only check the property, and nothing is notified.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                return;
        }
    }

    @Override
    public final boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        // Every change is accepted through the base behaviour.
        return super.beforeChange(property, oldValue, newValue);
    }
}
