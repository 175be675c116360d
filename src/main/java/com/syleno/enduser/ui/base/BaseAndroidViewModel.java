package com.syleno.enduser.ui.base;

import android.app.Application;
import android.os.Handler;

import app.preferences.AuthPreferences;

import events.MutableLiveEvent;

public abstract class BaseAndroidViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * prefs is accepted but not kept. Subclasses must hold their own reference.
     */
    public BaseAndroidViewModel(Application app, AuthPreferences prefs) {
        super(app);
        // The null check of the application (an R8 outline in the shrunk code).
        kotlin.jvm.internal.Intrinsics.checkNotNull(app);
        new Handler();
        new MutableLiveEvent();
        new MutableLiveEvent();
    }
}
