/*
 * Tells the list adapter how to diff lists of header and vehicle rows. Two rows are the same item
 * when both are models with equal vehicle ids or both are headers with equal titles. Their
 * contents match when six vehicle fields, or the titles, are equal. A model paired with a header
 * is never the same item and never the same content.
 */
package app.norletro;

import androidx.recyclerview.widget.DiffUtil;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;

import java.util.Objects;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof ModelItem && newItem instanceof ModelItem) {
            ModelItem oldModelItem = (ModelItem) oldItem;

            NorleTroVehicleModel oldVehicle = oldModelItem.norleTroVehicleModel;

            ModelItem newModelItem = (ModelItem) newItem;
            NorleTroVehicleModel newVehicle = newModelItem.norleTroVehicleModel;
            // Only these six getters are compared; a change in any other field, the client
            // description among them, leaves the contents judged the same.
            if (!Objects.equals(oldVehicle.getOutVehicleId(), newVehicle.getOutVehicleId())) return false;
            if (!Objects.equals(oldVehicle.getOutIgnition(), newVehicle.getOutIgnition())) return false;
            if (!Objects.equals(oldVehicle.getOutRegistration(), newVehicle.getOutRegistration())) return false;
            if (!Objects.equals(oldVehicle.getVehicleDesc(), newVehicle.getVehicleDesc())) return false;
            if (!Objects.equals(oldVehicle.getCarGuardState(), newVehicle.getCarGuardState())) return false;
            if (!Objects.equals(oldVehicle.getWatchState(), newVehicle.getWatchState())) return false;
        } else if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            HeaderItem oldHeaderItem = (HeaderItem) oldItem;
            HeaderItem newHeaderItem = (HeaderItem) newItem;
            if (oldHeaderItem.title != newHeaderItem.title) return false;
        } else {
            return false;
        }

        // Reached only when both items are of one kind and every compared value matched.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof ModelItem && newItem instanceof ModelItem) {
            ModelItem oldModelItem = (ModelItem) oldItem;
            NorleTroVehicleModel oldVehicle = oldModelItem.norleTroVehicleModel;
            ModelItem newModelItem = (ModelItem) newItem;
            NorleTroVehicleModel newVehicle = newModelItem.norleTroVehicleModel;
            // Objects.equals treats two null ids as equal, so two models that both lack an id
            // count as the same item.
            return Objects.equals(oldVehicle.getOutVehicleId(), newVehicle.getOutVehicleId());
        } else if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            HeaderItem oldHeaderItem = (HeaderItem) oldItem;
            HeaderItem newHeaderItem = (HeaderItem) newItem;
            return oldHeaderItem.title == newHeaderItem.title;
        } else {
            return false;
        }
    }
}
