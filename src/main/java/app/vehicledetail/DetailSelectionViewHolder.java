package app.vehicledetail;

import android.view.View;

import androidx.recyclerview.widget.q1_2;

import app.binding.holder.BindingViewHolder2;
import app.common.MapUtils2;
import app.country.select.ItemClickAction;
import app.databinding.LicenceDetailBinding;
import app.databinding.LicenceItemBinding;

import com.syleno.enduser.data.service.LicenceDetail;

import jj.o_2;

/**
 * Binds a LicenceDetail row. The type and selection strings are fixed per holder and applied to
 * every row.
 */
public final class DetailSelectionViewHolder extends BindingViewHolder2 {

    public final String detailSelectionType;

    public final String detailType;

    public DetailSelectionViewHolder(View itemView, String detailType, String detailSelectionType) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailType, "detailType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailSelectionType, "detailSelectionType");
        this.detailType = detailType;
        this.detailSelectionType = detailSelectionType;
    }

    @Override
    public final void bind(int position, Object item, o_2 clickListener, q1_2 payloads) {
        // Unlike clickListener, item is not null-checked and is bound as given.
        LicenceDetail detail = (LicenceDetail) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        LicenceItemBinding binding = (LicenceItemBinding) getBinding$app_manRelease();
        if (binding != null) {
            // This assumes the binding is a LicenceDetailBinding; other item bindings fail the
            // cast.
            LicenceDetailBinding licenceDetailBinding = (LicenceDetailBinding) binding;
            licenceDetailBinding.licenceDetail = detail;
            // Flag the detail variable as changed and request a rebind
            synchronized (licenceDetailBinding) {
                licenceDetailBinding.dirtyFlags |= 2L;
            }
            // These calls come after the dirty flag is set, so the rebind sees the new detail.
            licenceDetailBinding.notifyPropertyChanged(11);
            licenceDetailBinding.requestRebind();
            binding.setLicenceType(this.detailType);
            binding.setLicenceNumber(this.detailSelectionType);
            View itemView = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The listener captures this row's position and detail, so a rebind must replace it.
            MapUtils2.setClickListener(itemView, new ItemClickAction(clickListener, position, detail, 14));
        }
    }
}
