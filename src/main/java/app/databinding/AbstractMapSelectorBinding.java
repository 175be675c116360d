/*
 * Holds a row of four map layer images inside a container layout. It also gives those same four
 * images a second set of names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class AbstractMapSelectorBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat container;

    public final AppCompatImageView mapLayer2DImage;

    public final AppCompatImageView mapLayerFirstImage;

    public final AppCompatImageView mapLayerFourthImage;

    public final AppCompatImageView mapLayerSecondImage;

    /** The replay screen's names for the sheet's close button and its three map types. */
    public final AppCompatImageView icMapClose;
    public final AppCompatImageView imgMapDefault;
    public final AppCompatImageView imgMapGoogle;
    public final AppCompatImageView imgMapSatellite;

    public AbstractMapSelectorBinding(Object _bindingComponent, View _root,
        AppCompatImageView mapLayerFirstImage, AppCompatImageView mapLayerSecondImage,
        AppCompatImageView mapLayer2DImage, AppCompatImageView mapLayerFourthImage,
        LinearLayoutCompat container) {
        super(0, _root, _bindingComponent);
        this.mapLayerFirstImage = mapLayerFirstImage;
        this.mapLayerSecondImage = mapLayerSecondImage;
        this.mapLayer2DImage = mapLayer2DImage;
        this.mapLayerFourthImage = mapLayerFourthImage;
        this.container = container;
        // The aliases share the view objects rather than copies: icMapClose is mapLayerFirstImage,
        // imgMapDefault is mapLayerSecondImage, imgMapGoogle is mapLayer2DImage and
        // imgMapSatellite is mapLayerFourthImage. A listener or visibility change made through
        // either name therefore affects the same view, so hiding imgMapSatellite hides
        // mapLayerFourthImage.
        this.icMapClose = mapLayerFirstImage;
        this.imgMapDefault = mapLayerSecondImage;
        this.imgMapGoogle = mapLayer2DImage;
        this.imgMapSatellite = mapLayerFourthImage;
    }

}
