/*
 * Receives the outcome of a Glide image load for a TourImageFragment and moves the resulting view
 * work into coroutines on the fragment's lifecycle scope. On success it attaches a
 * TourTextLayoutListener to the image view's global layout and launches ShowImageCoroutine with
 * the loaded drawable. On failure it launches HideButtonsCoroutine, which shows the fallback view.
 */
package app.tour;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.async.BindingAdapters;
import async.DispatcherRegistry;
import app.databinding.ImageStateBindingBase;

import com.bumptech.glide.load.engine.GlideException;

import imaging.ImageLoadCallback;

import launch.CoroutineLauncher;

import kotlinx.coroutines.internal.r_2;

public final class ImageLoadListener implements ImageLoadCallback {
    public final TourImageFragment fragment;

    public ImageLoadListener(TourImageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResourceReady(Object obj) {
        // The cast assumes the load was requested as a Drawable; any other resource type would
        // throw ClassCastException here.
        Drawable drawable = (Drawable) obj;
        TourImageFragment tourImageFragment = fragment;
        AppCompatImageView imaveView = ((ImageStateBindingBase) tourImageFragment.getBinding()).imageState.getImaveView();
        // The layout listener is added before the coroutine that sets the drawable is launched.
        imaveView.getViewTreeObserver().addOnGlobalLayoutListener(new TourTextLayoutListener(imaveView, tourImageFragment));
        LifecycleCoroutineScopeImpl scope = BindingAdapters.getLifecycleScope(tourImageFragment);
        kotlinx.coroutines.scheduling.d_2 defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, r_2.a, null, new ShowImageCoroutine(tourImageFragment, drawable, null), 2);
    }

    @Override
    public final void onLoadFailed(GlideException glideException) {
        TourImageFragment tourImageFragment = this.fragment;
        LifecycleCoroutineScopeImpl scope = BindingAdapters.getLifecycleScope(tourImageFragment);
        kotlinx.coroutines.scheduling.d_2 defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The exception is not inspected, so every kind of failure leads to the same fallback
        // state.
        CoroutineLauncher.launch(scope, r_2.a, null, new HideButtonsCoroutine(tourImageFragment, null), 2);
    }


}
