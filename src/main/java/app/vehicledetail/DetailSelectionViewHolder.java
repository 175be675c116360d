/*
 * Binds a LicenceDetail to a selection row. It sets the detail and the two strings given at
 * construction, and adds a row click that reports the position, the detail and a null type.
 */
package app.vehicledetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;
import app.common.MapUtils2;
import app.databinding.LicenceDetailBinding;
import app.databinding.LicenceItemBinding;

import com.syleno.enduser.data.service.LicenceDetail;

import kotlin.jvm.functions.Function3;

public final class DetailSelectionViewHolder extends TypedBindingViewHolder {

    /**
     * Shown through setLicenceNumber, while detailType goes to setLicenceType.
     */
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
    public final void bind(int position, Object item, Function3 clickListener, RecyclerView.Adapter payloads) {
        LicenceDetail detail = (LicenceDetail) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // A null binding leaves the row unbound and without a click listener.
        LicenceItemBinding binding = (LicenceItemBinding) getBinding$app_manRelease();
        if (binding != null) {
            // The cast requires every row binding to be a LicenceDetailBinding, since the detail
            // is set through that class.
            LicenceDetailBinding licenceDetailBinding = (LicenceDetailBinding) binding;
            licenceDetailBinding.setLicenceDetail(detail);
            binding.setLicenceType(this.detailType);
            binding.setLicenceNumber(this.detailSelectionType);
            View itemView = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Unlike license cards, no view-type tag is passed, so listeners must accept null as
            // the third argument.
            MapUtils2.setClickListener(itemView, () -> clickListener.invoke(position, detail, null));
        }
    }
}
