package app.camera.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.z0_2;

import com.syleno.enduser.ui.screens.home.adapters.AdapterClickListener;
import com.syleno.mantelematics.R;

import app.databinding.CameraItemBinding;
import app.databinding.TextPairBinding2;

import app.fleet.ui.FleetLambdas;

import java.util.List;

import jj.k_2;

import app.util3.u_2;

public final class CameraListAdapter extends z0_2 {
    /**
     * Index 0 is the collection property. Every getValue call here reads through it.
     */
    public static final u_2[] $$delegatedProperties = {c2.c0_2.j(CameraListAdapter.class, "collection", "getCollection$app_manRelease()Ljava/util/List;", 0)};
    public final CollectionChangeObserver collectionDelegate;
    public k_2 onItemClick;

    public CameraListAdapter() {
        zi.t_2 emptyList = zi.t_2.x;
        // The list starts empty, so the item count is 0 until a list is assigned. Each later
        // assignment is diffed by observer type 0.
        this.collectionDelegate = new CollectionChangeObserver(emptyList, 0, this);
        this.onItemClick = FleetLambdas.stringCallbackAction;
    }

    @Override // androidx.recyclerview.widget.z0_2
    public final int getItemCount() {
        u_2 property = $$delegatedProperties[0];
        return ((List) this.collectionDelegate.getValue(this, property)).size();
    }

    @Override // androidx.recyclerview.widget.z0_2
    public final int getItemViewType(int i) {
        // Every position is its own view type, so holders are never reused across positions; 50
        // cameras make 50 types. onCreateViewHolder ignores the type.
        return i;
    }

    @Override // androidx.recyclerview.widget.z0_2
    public final void onBindViewHolder(b2_2 holder, int i) {
        CameraItemViewHolder cameraItemViewHolder = (CameraItemViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraItemViewHolder, "holder");
        u_2 property = $$delegatedProperties[0];
        String str = (String) ((List) this.collectionDelegate.getValue(this, property)).get(i);
        ViewDataBinding binding = cameraItemViewHolder.binding;
        ((CameraItemBinding) binding).cameraName = str;
        // The dirty bit is set under the binding's own lock before the rebind is requested.
        synchronized (binding) {
            ((CameraItemBinding) binding).mDirtyFlags |= 1;
        }
        ((CameraItemBinding) binding).notifyPropertyChanged(11);
        ((CameraItemBinding) binding).requestRebind();
        // The listener captures the position from this bind, and the next bind replaces it.
        cameraItemViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i, 2));
        binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.z0_2
    public final b2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = CameraItemViewHolder.VIEW_TYPE;
        // The view is not attached to the parent, because RecyclerView adds item views itself.
        ViewDataBinding d = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_camera, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(d, "binding");
        return new CameraItemViewHolder((TextPairBinding2) d);
    }
}
