/*
 * Binds the camera list screen, turning four LiveData values of CameraListViewModel into text,
 * counts and visibility, and routing three clickable text views to the fragment. Each observed
 * LiveData has its own dirty bit: 1 title, 2 isEmpty, 4 cameras, 8 registration. setViewModel()
 * adds bit 32 and invalidateAll() sets bit 64. onFieldChange() sets the bits and executeBindings()
 * rereads only the values whose masks match, re-registering each LiveData slot as it goes. Click
 * listeners are attached only in a full pass (bit 64).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListFragment;
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel;
import com.syleno.mantelematics.R;

import com.syleno.enduser.utils.videoplayer.VideoWebview;

import java.util.List;

public final class ObroVanCameraListBinding extends CameraListBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickDispatcher containerClickListener;
    public final ClickDispatcher exitClickListener;
    public final ClickDispatcher fullScreenClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webview_video_player, 7);
        sparseIntArray.put(R.id.iv_full_screen, 8);
        sparseIntArray.put(R.id.rv_camera_list, 9);
        sparseIntArray.put(R.id.full_screen_container, 10);
        sparseIntArray.put(R.id.frame_full_screen, 11);
        sparseIntArray.put(R.id.iv_exit_full_screen, 12);
    }

    public ObroVanCameraListBinding(View view) {
        this(null, view, androidx.databinding.ViewDataBinding.mapBindings(view, 13, null, sViewsWithIds));
    }

    private ObroVanCameraListBinding(Object bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FrameLayout) objArr[11], (ConstraintLayout) objArr[10], (AppCompatImageView) objArr[12], (AppCompatImageView) objArr[8], (ConstraintLayout) objArr[0], (RecyclerView) objArr[9], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[4], (ConstraintLayout) objArr[1], (VideoWebview) objArr[7]);
        // -1 marks every bit dirty until invalidateAll() below resets the flags to 64.
        this.mDirtyFlags = -1L;
        this.filterLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.playerContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 to 3 given to these dispatchers are the values onClick() branches on.
        this.fullScreenClickListener = new ClickDispatcher(2, 0, this);
        this.exitClickListener = new ClickDispatcher(3, 0, this);
        this.containerClickListener = new ClickDispatcher(1, 0, this);
        invalidateAll();
    }

    /**
     * onFieldChange() calls this for slot 2 (cameras). Bit 4 is the one executeBindings() tests with masks 100 and 111.
     */
    public final boolean onChangeViewModelField4(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * onFieldChange() calls this for slot 1 (isEmpty). Bit 2 is the one executeBindings() tests with masks 98 and 111.
     */
    public final boolean onChangeViewModelField2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * onFieldChange() calls this for slot 3 (registration). Bit 8 is the one executeBindings() tests with masks 104 and 111.
     */
    public final boolean onChangeViewModelField8(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Flags are taken and cleared under the lock. A change that lands during this pass sets
        // fresh bits, which keeps hasPendingBindings() true for another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CameraListViewModel cameraListViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData titleData;
        int i;
        String str;
        int size;
        int i2;
        // 111 is 64+32+8+4+2+1, so any change enters this block. Each inner mask is 64+32 plus one
        // value's own bit, so that value is reread on its own change, on a new view model or on a
        // full pass.
        if ((j & 111) != 0) {
            if ((j & 97) != 0) {
                if (cameraListViewModel != null) {
                    titleData = cameraListViewModel.title;
                } else {
                    titleData = null;
                }
                // Registering slot 0 even with a null LiveData drops the observer on the previous
                // view model's title.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    Object title = titleData.getValue();
                }
            } else {
                titleData = null;
            }
            long j3 = j & 98;
            if (j3 != 0) {
                androidx.lifecycle.MutableLiveData emptyData;
                if (cameraListViewModel != null) {
                    emptyData = cameraListViewModel.isEmpty;
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(1, emptyData);
                // safeUnbox turns a null value into false, so a null view model or LiveData counts
                // as not empty.
                boolean z2 = androidx.databinding.ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (j3 != 0) {
                    if (z2) {
                        j |= 256;
                        j |= 1024;
                    } else {
                        j |= 128;
                        j |= 512;
                    }
                }
                // When the list is empty, timeText and
                // playerContainer show and countText hides; otherwise the reverse.
                i2 = z2 ? View.VISIBLE : View.GONE;
                if (!z2) {
                    i = View.VISIBLE;
                }
                else {
                    i = View.GONE;
                }
            } else {
                i = 0;
                i2 = 0;
            }
            if ((j & 100) != 0) {
                androidx.lifecycle.MutableLiveData camerasData;
                if (cameraListViewModel != null) {
                    camerasData = cameraListViewModel.cameras;
                } else {
                    camerasData = null;
                }
                updateLiveDataRegistration(2, camerasData);
                // Example: a list of 3 cameras gives size 3, while a null list or null view model
                // gives 0.
                List cameras = camerasData != null ? (List) camerasData.getValue() : null;
                size = cameras != null ? cameras.size() : 0;
            } else {
                size = 0;
            }
            if ((j & 104) != 0) {
                androidx.lifecycle.MutableLiveData registrationData;
                if (cameraListViewModel != null) {
                    registrationData = cameraListViewModel.registration;
                } else {
                    registrationData = null;
                }
                updateLiveDataRegistration(3, registrationData);
                if (registrationData != null) {
                    str = (String) registrationData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str = null;
            titleData = null;
            i = 0;
            i2 = 0;
            size = 0;
        }
        // Example of a partial pass: when only registration changes, onFieldChange(3, 0) sets bit
        // 8, so j is 8. Of the update blocks, only this one (mask 104) runs, leaving visibility
        // and counts untouched.
        if ((j & 104) != 0) {
            BindingAdapters.setText(this.titleText, str);
        }
        // Bit 64 comes only from invalidateAll() or the initial -1, so the listeners are attached
        // once per full pass rather than on every data change.
        if ((j & 64) != 0) {
            ViewBindingsKt.setThrottledClickListener(this.titleText, this.fullScreenClickListener);
            ViewBindingsKt.setThrottledClickListener(this.subtitleText, this.containerClickListener);
            ViewBindingsKt.setThrottledClickListener(this.statusText, this.exitClickListener);
        }
        // Both values come from the same isEmpty read, so timeText and playerContainer show
        // together while countText takes the opposite state.
        if ((j & 98) != 0) {
            this.timeText.setVisibility(i2);
            this.countText.setVisibility(i);
            this.playerContainer.setVisibility(i2);
        }
        if ((j & 100) != 0) {
            // size is 0 both for an empty list and when the cameras block is skipped, but this
            // line runs only when mask 100 matched, so here it reflects the list just read.
            ViewBindingsKt.observeTextViewWithDefault(this.countText, null, size, null);
        }
        if ((j & 97) != 0) {
            // countText is also handed the title LiveData itself, not its value, under a separate
            // mask, so it is bound from both the camera count and the title.
            ViewBindingsKt.observeTextViewState(this.countText, titleData);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone still matches every mask in executeBindings(), so the next pass rereads all
            // values and reattaches the click listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // The slot numbers must match the updateLiveDataRegistration(slot, ...) calls in executeBindings(): 0 title, 1 isEmpty, 2
        // cameras, 3 registration.
        if (i == 0) {
            // Only change id 0 is treated as a value change; any other id is ignored for every
            // slot.
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (i == 1) {
            return onChangeViewModelField2(i2);
        }
        if (i == 2) {
            return onChangeViewModelField4(i2);
        }
        // A slot other than 0 to 3 is not one this binding registered, so the change is rejected.
        if (i != 3) {
            return false;
        }
        return onChangeViewModelField8(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // The view model reaches this binding only through setViewModel(); variables set by id are
        // reported as unhandled.
        return false;
    }

    @Override // app.listeners.ClickHandler
    public final void onClick(int i) {
        boolean z2;
        // dataSource is checked before the cast; while it is null, a click does nothing.
        if (this.dataSource == null) {
            z2 = false;
        } else {
            z2 = true;
        }
        // Each of ids 1, 2 and 3 ends in toggleMute() on the fragment, so all three click
        // listeners lead to the same action.
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && z2) {
                    ((CameraListFragment) this.dataSource).toggleMute();
                    return;
                }
                return;
            } else if (z2) {
                ((CameraListFragment) this.dataSource).toggleMute();
                return;
            } else {
                return;
            }
        }
        if (z2) {
            ((CameraListFragment) this.dataSource).toggleMute();
        }
    }

    @Override
    public final void setViewModel(CameraListViewModel cameraListViewModel) {
        this.viewModel = cameraListViewModel;
        synchronized (this) {
            // Bit 32 is part of every data mask, so the next pass rereads all four LiveData from
            // the new view model and moves each registration slot onto it.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
