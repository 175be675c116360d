package alert;

import androidx.appcompat.widget.SearchView;

import com.syleno.enduser.ui.base.BaseActivity2;
import androidx.lifecycle.ViewModelProvider;

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel;
import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Keeps the activity and row position; it declares no methods of its own.
 */
public final class AlertClickListener implements SearchView.OnQueryTextListener, Function3<Object, Object, Object, Unit>
{
    public final int position;
    public final BaseActivity2 listener;
    
    public AlertClickListener(final BaseActivity2 listener, final int position) {
        this.position = position;
        this.listener = listener;
    }

    /**
     * The alerts screen's row click (position 0): an alert row has nothing to open.
     */
    public AlertClickListener(final BaseActivity2 listener) {
        this(listener, 0);
    }

    @Override
    public final Unit invoke(final Object index, final Object item, final Object type) {
        return Unit.INSTANCE;
    }

    /**
     * Position 1 is the activity feed's search box, position 2 the vehicle list's: each text
     * typed or submitted narrows that screen's list.
     */
    @Override
    public final boolean onQueryTextChange(final String newText) {
        final String text = newText == null ? "" : newText;
        switch (this.position) {
            case 1: {
                // The activity's own view model (the same instance its viewModels() delegate holds).
                final ActivityFeedViewModel feeds = new ViewModelProvider(this.listener).get(ActivityFeedViewModel.class);
                feeds.getFeedStateFlow().tryEmit(text);
                return true;
            }
            case 2: {
                final FleetListViewModel fleet = new ViewModelProvider(this.listener).get(FleetListViewModel.class);
                fleet.setSearchQuery(text);
                fleet.refreshLists();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(final String query) {
        return onQueryTextChange(query);
    }
}
