/*
 * Click listener that only reads VehicleViewHolder.unset and changes nothing.
 */
package app.fleet.list;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        int count = VehicleViewHolder.unset;
    }
}
