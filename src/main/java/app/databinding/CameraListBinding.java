/*
 * Holds typed references to the views of a camera-list screen, each passed into the constructor
 * and kept in a final field, plus two mutable slots for a host and a view model. The root view and
 * binding component go to the ViewDataBinding base constructor before any view field is assigned.
 * Concrete subclasses must supply setViewModel, while this class itself never reads or writes
 * dataSource or viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel;

import app.camera.list.CameraListHost;
import com.syleno.enduser.utils.videoplayer.VideoWebview;

/**
 * Abstract, so a concrete subclass has to create it and supply the view instances; nothing here
 * looks views up by id.
 */
public abstract class CameraListBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameRoot;
    public final ConstraintLayout cameraContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView settingsButton;
    public final ConstraintLayout filterLayout;
    public final RecyclerView cameraRecycler;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView countText;
    public final ConstraintLayout playerContainer;
    public final VideoWebview videoWebview;

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public CameraListHost dataSource;
    public CameraListViewModel viewModel;

    /**
     * Each view argument is stored exactly as given with no null check, so a view absent from the
     * layout shows up later as a null field rather than failing here.
     */
    public CameraListBinding(Object component,
                             View root,
                             FrameLayout frameRoot,
                             ConstraintLayout cameraContainer,
                             AppCompatImageView backButton,
                             AppCompatImageView settingsButton,
                             ConstraintLayout filterLayout,
                             RecyclerView cameraRecycler,
                             AppCompatTextView titleText,
                             AppCompatTextView subtitleText,
                             AppCompatTextView statusText,
                             AppCompatTextView timeText,
                             AppCompatTextView countText,
                             ConstraintLayout playerContainer,
                             VideoWebview videoWebview) {
        super(4, root, component);

        this.frameRoot = frameRoot;
        this.cameraContainer = cameraContainer;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.filterLayout = filterLayout;
        this.cameraRecycler = cameraRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.playerContainer = playerContainer;
        this.videoWebview = videoWebview;
    }

    /**
     * How and whether the model is stored is left to the subclass; nothing in this class assigns
     * the viewModel field.
     */
    public abstract void setViewModel(CameraListViewModel viewModel);
}
