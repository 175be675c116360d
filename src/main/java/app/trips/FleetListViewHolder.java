/*
 * Binds one FleetList item into a list row. It sets the fleet on the binding and sends row clicks
 * to the supplied listener with the position and item. It shows the second icon only for private
 * vehicles and draws the first icon from the item's state icon, tinted with its state color.
 */
package app.trips;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;
import checks.Checks;
import app.common.MapUtils2;
import app.country.select.ItemClickListener;
import app.databinding.FleetListBinding;
import app.databinding.FleetVehicleBinding;
import app.functions.Function3;
import app.ui.LayoutUtils;

import com.syleno.enduser.data.fleet.FleetList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FleetListViewHolder extends TypedBindingViewHolder {

	protected FleetListViewHolder() {

		super( null );
	}

	@Override
	public final void bind( int position, @NotNull Object data, @NotNull Function3 clickListener, @Nullable RecyclerView.Adapter viewHolderParameter ) {

		var fleet = ( FleetList ) data;
		Checks.checkNotNullParameter( "clickListener", clickListener );
		@Nullable var localBinding = ( FleetListBinding ) getBinding$app_manRelease();

		// If no binding is attached, the row keeps whatever it showed before.
		if( localBinding != null ) {

			var binding = ( FleetVehicleBinding ) localBinding;
			binding.setFleetList( fleet );

			var itemView = this.itemView;

			Checks.checkNotNullExpressionValue( "itemView", itemView );
			MapUtils2.setOnClick( itemView, new ItemClickListener( clickListener, position, fleet, 3 ) );

			var isPrivate = fleet.is_private();
			LayoutUtils.setVisibleAnimated( binding.iconSecond, isPrivate );

			@NotNull var iconFirst = binding.iconFirst;

			iconFirst.setImageResource( fleet.getStateIcon$app_manRelease() );

			var context = this.itemView.getContext();
			Checks.checkNotNullExpressionValue( "itemView.context", context );

			// The state color is a string parsed by Color.parseColor, so it must be in a form that
			// method accepts, such as #RRGGBB; otherwise IllegalArgumentException is thrown while
			// binding.
			iconFirst.setImageTintList( ColorStateList.valueOf( Color.parseColor( fleet.getStateColor$app_manRelease( context ) ) ) );
		}
	}
}
