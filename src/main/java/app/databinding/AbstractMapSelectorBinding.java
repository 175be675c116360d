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

    /**
     * Argument order is first, second, 2D, fourth, then container. No field exists for a third
     * layer image.
     */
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
    }

}
