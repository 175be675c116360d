package geofence.poi.callbacks;

import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment;

import app.base.AppComponent;

/**
 * Hilt base of the geofence/POI list fragment: BaseHiltFragment supplies the component context;
 * inject() casts the component to this package's injector and this to GeoFencesPoisFragment, so
 * any other subclass fails there with ClassCastException.
 */
public abstract class HiltFragmentBase<V extends ViewDataBinding>
        extends BaseBindingFragment<V> {

    public boolean injected = false;

    @Override
    public void inject() {
        // Both onAttach overloads call inject(); the flag keeps the fields from being set twice.
        if (!injected) {
            injected = true;
            PoiCallbacksInjector injector = (PoiCallbacksInjector) generatedComponent();
            GeoFencesPoisFragment fragment = (GeoFencesPoisFragment) this;
            AppComponent appComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            fragment.callManager = (app.ui.navigation.Navigator) appComponent.navigatorProvider.get();
            fragment.preferencesManager = (app.preferences.AuthPreferences) appComponent.preferenceManagerProvider.get();
        }
    }
}
