/*
 * Groups two holders for the home view model. BindsModule declares HomeViewModel as a ViewModel
 * binding. KeyModule.provide returns HomeViewModel's fully qualified class name as a string key.
 */
package com.syleno.enduser.ui.screens.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
    /**
     * The private constructor keeps this class a pure holder that is never instantiated.
     */
    private HomeViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(HomeViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static String provide() {
            return "com.syleno.enduser.ui.screens.home.HomeViewModel";
        }
    }

}
