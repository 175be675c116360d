/*
 * List row wrapping one vehicle model. Equality delegates to that model, so two ModelItems are
 * equal exactly when their models are equal, and the hash is the model's hash.
 */
package app.norletro;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;

import java.util.Objects;

public final class ModelItem extends NorleTroListItem {
    public final NorleTroVehicleModel norleTroVehicleModel;

    public ModelItem(NorleTroVehicleModel norleTroVehicleModel) {
        this.norleTroVehicleModel = norleTroVehicleModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ModelItem)) return false;

        ModelItem that = (ModelItem) other;
        return Objects.equals(this.norleTroVehicleModel, that.norleTroVehicleModel);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which tolerates a null model through Objects.equals, this dereferences
        // the model and so needs it non-null.
        return norleTroVehicleModel.hashCode();
    }

    @Override
    public final String toString() {
        return "Model(norleTroVehicleModel=" + norleTroVehicleModel + ")";
    }
}
