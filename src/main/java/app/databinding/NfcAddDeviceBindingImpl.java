/*
 * Binds an add-device form to AddDeviceViewModel, with sixty LiveData getters and one included
 * toolbar binding each owning one bit of the 64-bit mDirtyFlags word. When a registered LiveData
 * changes, onFieldChange sends its slot number to a markFieldDirtyN method that sets bit N. Later
 * executeBindings takes a snapshot of the flags and clears them under the object lock. It then
 * fetches again only the dirty slots, registers them again and hands them to ViewBindingsKt or
 * BindingAdapters helpers for the matching views. Bit 62 is the rebind-everything flag set by
 * invalidateAll, and the constructor ends with that call so the first pass binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.async.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.common.ViewBindingsKt;

import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import ct.utils.strings.StringRef;

/**
 * Keeps the toolbar binding in step with this one: it is invalidated, given the lifecycle owner,
 * asked for pending work and executed together with this binding.
 */
public final class NfcAddDeviceBindingImpl extends AddDeviceBinding  {

    /**
     * Index table for mapBindings, sized 51 to match the bindings array the constructor reads,
     * which has indices 0 to 50.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(51);
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Declares that the view at binding index 0 contains one include of toolbar_layout, whose
        // binding lands at index 49, where the constructor casts it to ToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{49}, new int[]{R.layout.toolbar_layout});
        // Views that carry an id but no binding expression are found by id; types_odometer is
        // placed at index 50, the last slot of the array.
        VIEWS_WITH_IDS.put(R.id.types_odometer, 50);
    }
    /**
     * Text-change callback handed to the input field by setTextChangedListener; it is attached
     * only on a full rebind, when bit 62 is in the snapshot.
     */
    public final BindingTextUpdater mCallback = new BindingTextUpdater(this, 0);
    /**
     * Pending-change bitmask with one bit per slot (0 to 60) plus bit 62 for a full rebind, read
     * and written only inside synchronized(this). It starts with every bit set, and the
     * constructor's closing invalidateAll narrows it to bit 62 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views found by binding index alone, with no field in the superclass; each field's number is
     * its index in the bindings array. Indices 5 to 44 are all held here, with a ProgressBar at 5,
     * 9, 13 and every fourth index up to 41, and text views at the rest.
     */
    public final AppCompatTextView mboundView10;
    public final AppCompatTextView mboundView11;
    public final AppCompatTextView mboundView12;
    public final ProgressBar mboundView13;
    public final AppCompatTextView mboundView14;
    public final AppCompatTextView mboundView15;
    public final AppCompatTextView mboundView16;
    public final ProgressBar mboundView17;
    public final AppCompatTextView mboundView18;
    public final AppCompatTextView mboundView19;
    public final AppCompatTextView mboundView20;
    public final ProgressBar mboundView21;
    public final AppCompatTextView mboundView22;
    public final AppCompatTextView mboundView23;
    public final AppCompatTextView mboundView24;
    public final ProgressBar mboundView25;
    public final AppCompatTextView mboundView26;
    public final AppCompatTextView mboundView27;
    public final AppCompatTextView mboundView28;
    public final ProgressBar mboundView29;
    public final AppCompatTextView mboundView30;
    public final AppCompatTextView mboundView31;
    public final AppCompatTextView mboundView32;
    public final ProgressBar mboundView33;
    public final AppCompatTextView mboundView34;
    public final AppCompatTextView mboundView35;
    public final AppCompatTextView mboundView36;
    public final ProgressBar mboundView37;
    public final AppCompatTextView mboundView38;
    public final AppCompatTextView mboundView39;
    public final AppCompatTextView mboundView40;
    public final ProgressBar mboundView41;
    public final AppCompatTextView mboundView42;
    public final AppCompatTextView mboundView43;
    public final AppCompatTextView mboundView44;
    public final ProgressBar mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatTextView mboundView7;
    public final AppCompatTextView mboundView8;
    public final ProgressBar mboundView9;

    /**
     * mapBindings walks the inflated tree once and returns an array of 51 views placed by the
     * indices in INCLUDES and VIEWS_WITH_IDS, and the private constructor then unpacks that array.
     */
    public NfcAddDeviceBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 51, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Casts each array entry to the view type the layout places at that index; a different type at
     * any index fails here with ClassCastException, so these indices must stay in step with the
     * layout.
     */
    private NfcAddDeviceBindingImpl(View root, Object[] bindings) {
        // Views the superclass keeps as named fields: the two buttons at 48 and 47, the image at
        // 3, the scroll container at 4, the toolbar binding at 49, the input field at 46, two text
        // views at 2 and 1, the root ConstraintLayout at 0 and the LinearLayout at 45.
        super(null, root, (AppCompatButton) bindings[48], (AppCompatButton) bindings[47], (AppCompatImageView) bindings[3], (ScrollView) bindings[4], (ToolbarBinding) bindings[49], (TextInputEditText) bindings[46], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[45]);
        // The spinner is only looked up here; it has no bindings of its own.
        Spinner spinner = (Spinner) bindings[50];
        // Clearing each view's tag removes the binding marker that mapBindings used to find it,
        // which leaves the tag free once binding is set up.
        this.addButton.setTag(null);
        this.scanButton.setTag(null);
        this.helpImage.setTag(null);
        this.scrollContainer.setTag(null);

        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (AppCompatTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (ProgressBar) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (AppCompatTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (AppCompatTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ProgressBar) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (AppCompatTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (AppCompatTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (AppCompatTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (ProgressBar) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (AppCompatTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (AppCompatTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (AppCompatTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (ProgressBar) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (AppCompatTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (AppCompatTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (AppCompatTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (ProgressBar) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (AppCompatTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (AppCompatTextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (AppCompatTextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Marks this binding as the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this binding, whose executeBindings ends by executing the
        // toolbar's.
        setContainedBinding(toolbarInclude);
        this.inputEditText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.formLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where data-binding lookups
        // of a root view find it.
        root.setTag(R.id.dataBinding, this);
        // Must stay last: it sets bit 62 and schedules the first pass, and executeBindings uses
        // every view field assigned above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, because bit 62 is part of every mask in executeBindings and so
        // already covers any slot bits pending before the call.
        synchronized(this) {
                // only the rebind-everything flag is set
                mDirtyFlags = 0x4000000000000000L;
        }
        // The toolbar keeps its own flags, so it is invalidated on its own; requestRebind then
        // schedules a pass for this binding.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any local bit is set, whether a slot bit or the full-rebind bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar guards its own state; false comes back
        // only when both this binding and the toolbar have nothing pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // No variable is accepted by this route, so the view model reaches executeBindings only
        // through the viewModel field read there.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed against this
        // lifecycle owner, so without one no change reaches onFieldChange; the owner is passed on
        // so the toolbar's observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true result means
        // a bit was set and a rebind should follow. Example: a change on slot 9 calls
        // markFieldDirty9, which sets 0x200 and returns true.
        switch (localFieldId) {
            // Slot 0 is handled inline with the same logic as the markFieldDirty methods: bit 0
            // (0x1) is set only when fieldId is 0, and any other fieldId returns false.
            case 0 :
                {
                    LiveData liveData = (LiveData) object;
                    boolean changed = false;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            // Slots 1 to 60 go to markFieldDirtyN, which sets bit N, that is 1L shifted left by N;
            // slot 32, for example, sets 0x100000000.
            case 1 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty1(fieldId);
                }
            case 2 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty2(fieldId);
                }
            case 3 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty3(fieldId);
                }
            case 4 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty4(fieldId);
                }
            case 5 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty5(fieldId);
                }
            case 6 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty6(fieldId);
                }
            case 7 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty7(fieldId);
                }
            case 8 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty8(fieldId);
                }
            case 9 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty9(fieldId);
                }
            case 10 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty10(fieldId);
                }
            case 11 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty11(fieldId);
                }
            case 12 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty12(fieldId);
                }
            case 13 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty13(fieldId);
                }
            case 14 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty14(fieldId);
                }
            case 15 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty15(fieldId);
                }
            case 16 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty16(fieldId);
                }
            case 17 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty17(fieldId);
                }
            case 18 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty18(fieldId);
                }
            case 19 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty19(fieldId);
                }
            case 20 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty20(fieldId);
                }
            case 21 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty21(fieldId);
                }
            case 22 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty22(fieldId);
                }
            case 23 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty23(fieldId);
                }
            case 24 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty24(fieldId);
                }
            case 25 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty25(fieldId);
                }
            case 26 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty26(fieldId);
                }
            case 27 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty27(fieldId);
                }
            case 28 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty28(fieldId);
                }
            case 29 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty29(fieldId);
                }
            case 30 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty30(fieldId);
                }
            case 31 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty31(fieldId);
                }
            case 32 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty32(fieldId);
                }
            case 33 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty33(fieldId);
                }
            case 34 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty34(fieldId);
                }
            case 35 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty35(fieldId);
                }
            case 36 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty36(fieldId);
                }
            case 37 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty37(fieldId);
                }
            case 38 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty38(fieldId);
                }
            case 39 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty39(fieldId);
                }
            case 40 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty40(fieldId);
                }
            case 41 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty41(fieldId);
                }
            case 42 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty42(fieldId);
                }
            case 43 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty43(fieldId);
                }
            case 44 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty44(fieldId);
                }
            case 45 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty45(fieldId);
                }
            case 46 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty46(fieldId);
                }
            case 47 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty47(fieldId);
                }
            case 48 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty48(fieldId);
                }
            case 49 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty49(fieldId);
                }
            case 50 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty50(fieldId);
                }
            case 51 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty51(fieldId);
                }
            case 52 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty52(fieldId);
                }
            case 53 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty53(fieldId);
                }
            case 54 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty54(fieldId);
                }
            // Slot 55 is the only case whose object is the included ToolbarBinding rather than a
            // LiveData; its bit is left out of the outer test in executeBindings.
            case 55 :
                {
                    ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                    return markFieldDirty55(fieldId);
                }
            case 56 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty56(fieldId);
                }
            case 57 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty57(fieldId);
                }
            case 58 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty58(fieldId);
                }
            case 59 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty59(fieldId);
                }
            case 60 :
                {
                    LiveData liveData = (LiveData) object;
                    return markFieldDirty60(fieldId);
                }
        }
        // Any slot number outside 0 to 60 reports no change and leaves the flags alone.
        return false;
    }

    /**
     * Slot 1 holds getVisibility36's LiveData; bit 0x2 makes the next pass fetch it again and pass
     * it to mboundView39's state binding. Any fieldId other than 0 leaves the flags unchanged and
     * returns false.
     */
    public final boolean markFieldDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: getVisibility4's LiveData, bound to mboundView7's state.
     */
    public final boolean markFieldDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: getVisibility2's LiveData, bound to mboundView8's state, independently of
     * that view's text in slot 10.
     */
    public final boolean markFieldDirty3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: getVisibility5's LiveData, bound to mboundView10's state.
     */
    public final boolean markFieldDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: getNextLabel's LiveData, bound to the add button's text; its state comes
     * from slot 39.
     */
    public final boolean markFieldDirty5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: getVisibility24's LiveData, bound to mboundView27's state.
     */
    public final boolean markFieldDirty6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: getVisibility22's LiveData, bound to mboundView28's state; that view's
     * text is slot 23.
     */
    public final boolean markFieldDirty7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: getVisibility7's LiveData, bound to the ProgressBar mboundView9.
     */
    public final boolean markFieldDirty8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: getBarcodeText's LiveData, bound to the scan button's text; its state is
     * slot 41.
     */
    public final boolean markFieldDirty9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400: getSetupFinishedText's LiveData, bound to mboundView8's text.
     */
    public final boolean markFieldDirty10(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: getVisibility15's LiveData, bound to the ProgressBar mboundView17.
     */
    public final boolean markFieldDirty11(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: getVisibility34's LiveData, bound to mboundView40's state; its text is
     * slot 48.
     */
    public final boolean markFieldDirty12(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000: getVisibility31's LiveData, bound to the ProgressBar mboundView33.
     */
    public final boolean markFieldDirty13(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000: getVisibility6's LiveData, bound to mboundView12's state; its text is
     * slot 17.
     */
    public final boolean markFieldDirty14(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000: getVisibility21's LiveData, bound to mboundView26's state.
     */
    public final boolean markFieldDirty15(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000: getVisibility43's LiveData, bound to the form LinearLayout's state.
     */
    public final boolean markFieldDirty16(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000: getGettingVehiclesText's LiveData, bound to mboundView12's text.
     */
    public final boolean markFieldDirty17(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000: getVisibility26's LiveData, bound to mboundView32's state; its text is
     * slot 52.
     */
    public final boolean markFieldDirty18(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, bit 0x80000: getVisibility14's LiveData, bound to mboundView20's state; its text is
     * slot 49.
     */
    public final boolean markFieldDirty19(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, bit 0x100000: getVisibility32's LiveData, bound to mboundView35's state.
     */
    public final boolean markFieldDirty20(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, bit 0x200000: getVisibility3's LiveData, bound to the ProgressBar mboundView5.
     */
    public final boolean markFieldDirty21(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, bit 0x400000: getVisibility11's LiveData, bound to the ProgressBar mboundView13.
     */
    public final boolean markFieldDirty22(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, bit 0x800000: getApnSettingsText's LiveData, bound to mboundView28's text.
     */
    public final boolean markFieldDirty23(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, bit 0x1000000: getVisibility12's LiveData, bound to mboundView15's state.
     */
    public final boolean markFieldDirty24(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, bit 0x2000000: getVisibility41's LiveData, bound to the help image's state.
     */
    public final boolean markFieldDirty25(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, bit 0x4000000: getVisibility30's LiveData, bound to mboundView36's state; its text
     * is slot 32.
     */
    public final boolean markFieldDirty26(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, bit 0x8000000: getVisibility35's LiveData, bound to the ProgressBar mboundView37.
     */
    public final boolean markFieldDirty27(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28, bit 0x10000000: getFinishingIntsText's LiveData, bound to mboundView16's text; its
     * state is slot 38.
     */
    public final boolean markFieldDirty28(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29, bit 0x20000000: getVisibility20's LiveData, bound to mboundView23's state.
     */
    public final boolean markFieldDirty29(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30, bit 0x40000000: getVisibility23's LiveData, bound to the ProgressBar mboundView25.
     */
    public final boolean markFieldDirty30(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31, bit 0x80000000: getVisibility13's LiveData, bound to mboundView18's state. The L
     * suffix keeps this a positive long; as an int literal this value would be negative and widen
     * with all upper bits set.
     */
    public final boolean markFieldDirty31(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 32, bit 0x100000000, the first bit beyond 32-bit range: getDownloadingText's LiveData,
     * bound to mboundView36's text.
     */
    public final boolean markFieldDirty32(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33, bit 0x200000000: getVisibility18's LiveData, bound to mboundView24's state; its
     * text is slot 47.
     */
    public final boolean markFieldDirty33(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 34, bit 0x400000000: getOdometerLabel's LiveData, bound to the title text view's text.
     */
    public final boolean markFieldDirty34(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 35, bit 0x800000000: getVisibility39's LiveData, bound to the ProgressBar mboundView41.
     */
    public final boolean markFieldDirty35(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 36, bit 0x1000000000: getVisibility1's LiveData, bound to mboundView6's state.
     */
    public final boolean markFieldDirty36(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 37, bit 0x2000000000: getScanningDeviceText's LiveData, bound to mboundView44's text;
     * its state is slot 40.
     */
    public final boolean markFieldDirty37(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 38, bit 0x4000000000: getVisibility10's LiveData, bound to mboundView16's state.
     */
    public final boolean markFieldDirty38(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 39, bit 0x8000000000: getScanButtonVisibility's LiveData, bound to the add button's
     * state.
     */
    public final boolean markFieldDirty39(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 40, bit 0x10000000000: getVisibility38's LiveData, bound to mboundView44's state.
     */
    public final boolean markFieldDirty40(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 41, bit 0x20000000000: getBarcodeButtonVisibility's LiveData, bound to the scan
     * button's state.
     */
    public final boolean markFieldDirty41(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 42, bit 0x40000000000: getVisibility33's LiveData, bound to mboundView38's state.
     */
    public final boolean markFieldDirty42(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 43, bit 0x80000000000: getVisibility37's LiveData, bound to mboundView42's state.
     */
    public final boolean markFieldDirty43(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 44, bit 0x100000000000: getVisibility28's LiveData, bound to mboundView31's state.
     */
    public final boolean markFieldDirty44(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 45, bit 0x200000000000: getVisibility19's LiveData, bound to the ProgressBar
     * mboundView21.
     */
    public final boolean markFieldDirty45(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 46, bit 0x400000000000: getOdometerText's LiveData. Its current String is copied into
     * the input field, so each change must arrive here to refresh the text.
     */
    public final boolean markFieldDirty46(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 47, bit 0x800000000000: getWaitingSettingsText's StringRef LiveData, bound to
     * mboundView24's text through observeTextViewText.
     */
    public final boolean markFieldDirty47(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 48, bit 0x1000000000000: getValidatingDeviceText's LiveData, bound to mboundView40's
     * text.
     */
    public final boolean markFieldDirty48(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 49, bit 0x2000000000000: getTestingDeviceText's LiveData, bound to mboundView20's text.
     */
    public final boolean markFieldDirty49(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 50, bit 0x4000000000000: getVisibility40's LiveData, bound to mboundView43's state.
     */
    public final boolean markFieldDirty50(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 51, bit 0x8000000000000: getVisibility9's LiveData, bound to mboundView14's state.
     */
    public final boolean markFieldDirty51(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 52, bit 0x10000000000000: getApplyingSettingsText's LiveData, bound to mboundView32's
     * text.
     */
    public final boolean markFieldDirty52(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 53, bit 0x20000000000000: getVisibility29's LiveData, bound to mboundView34's state.
     */
    public final boolean markFieldDirty53(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 54, bit 0x40000000000000: getVisibility27's LiveData, bound to the ProgressBar
     * mboundView29.
     */
    public final boolean markFieldDirty54(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 55, bit 0x80000000000000, belongs to the included toolbar. The outer mask in
     * executeBindings leaves it out, and the toolbar is executed at the end of every pass anyway.
     */
    public final boolean markFieldDirty55(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 56, bit 0x100000000000000: getVisibility42's LiveData, bound to the scroll container's
     * state.
     */
    public final boolean markFieldDirty56(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 57, bit 0x200000000000000: getVisibility8's LiveData, bound to mboundView11's state.
     */
    public final boolean markFieldDirty57(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 58, bit 0x400000000000000: getVisibility17's LiveData, bound to mboundView22's state.
     */
    public final boolean markFieldDirty58(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 59, bit 0x800000000000000: getOdometerHint's LiveData, bound to the subtitle text
     * view's text.
     */
    public final boolean markFieldDirty59(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 60, the highest slot, bit 0x1000000000000000: getVisibility16's LiveData, bound to
     * mboundView19's state. Bits 61 and 62 stay free for the masks' full-rebind part.
     */
    public final boolean markFieldDirty60(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long ivarDirtyFlags;
        // Each local starts null; a slot not fetched in this pass keeps null, but its view call
        // below uses the same mask and is skipped too, so that null never reaches a view.
        LiveData<Integer> ivarAliasValidStateLiveData = null;
        LiveData<Integer> ivarKeyValidStateLiveData = null;
        LiveData<Integer> ivarAliasValidStateOldLiveData = null;
        LiveData<Integer> ivarKeyValidStateOldLiveData = null;
        LiveData<Integer> ivarTypeOdometerValidStatusLiveData = null;
        LiveData<Integer> ivarAliasValidStatusLiveData = null;
        LiveData<Integer> ivarAliasSelected = null;
        LiveData<Integer> ivarArming = null;
        LiveData<Integer> ivarTypeOdometerValidStateOldLiveData = null;
        LiveData<Integer> ivarKeyTxt = null;
        LiveData<Integer> ivarFullNameLiveData = null;
        LiveData<Integer> ivarTypeDoorValidStateLiveData = null;
        LiveData<Integer> ivarTypeOdometerValidStatusOldLiveData = null;
        LiveData<Integer> ivarIsPrimaryCTA2LoadingLiveData = null;
        LiveData<Integer> ivarTypeDoorValidStatusOldLiveData = null;
        LiveData<Integer> ivarFullNameValidStateLiveData = null;
        LiveData<Integer> ivarIsFormVisibleLiveData = null;
        LiveData<Integer> ivarTypeDoorValidStatusLiveData = null;
        LiveData<Integer> ivarKeyValidStatusLiveData = null;
        LiveData<Integer> ivarSubtitleVisibleLiveData = null;
        LiveData<Integer> ivarIsPrimaryCTA1EnabledLiveData = null;
        LiveData<Integer> ivarAliasValidStatusOldLiveData = null;
        LiveData<Integer> ivarIdValidStatusOldLiveData = null;
        LiveData<Integer> ivarIsHelpIconVisibleLiveData = null;
        LiveData<Integer> ivarIsPrimaryCTA1NextLiveData = null;
        LiveData<Integer> ivarIsShowKeyEditTextLiveData = null;
        LiveData<Integer> ivarIsPrimaryCTA1LoadingLiveData = null;
        LiveData<Integer> ivarKeyValidStatusOldLiveData = null;
        LiveData<Integer> ivarTypeValidStatusLiveData = null;
        LiveData<Integer> ivarIdValidStateLiveData = null;
        LiveData<Integer> ivarIdValidStatusLiveData = null;
        LiveData<Integer> ivarTypeValidStateLiveData = null;
        LiveData<Integer> ivarTypeValidStatusOldLiveData = null;
        LiveData<Integer> ivarFullNameValidStatusLiveData = null;
        LiveData<Integer> ivarTypeTitleTxt = null;
        LiveData<Integer> ivarIsPrimaryCTA2VisibleLiveData = null;
        LiveData<Integer> ivarIsPrimaryCTA2NextLiveData = null;
        LiveData<Integer> ivarTypeSelected = null;
        LiveData<Integer> ivarTypeDoorLiveData = null;
        LiveData<Integer> ivarKeyValueSelected = null;
        LiveData<Integer> ivarIdValidStateOldLiveData = null;
        LiveData<Integer> ivarTitleVisibleLiveData = null;
        LiveData<Integer> ivarAliasTitleTxt = null;
        LiveData<Integer> ivarIsLoadingLiveData = null;
        LiveData<Integer> ivarFullNameSelected = null;
        LiveData<Integer> ivarIsPrimaryCTA2EnabledLiveData = null;
        LiveData<String> ivarAliasLiveData = null;
        String ivarAliasTxtGet = null;
        LiveData<StringRef> ivarSubTitleLiveData = null;
        LiveData<Integer> ivarTypeOdometerLiveData = null;
        LiveData<Integer> ivarKeyTitleTxt = null;
        LiveData<Integer> ivarIsPrimaryCTA1VisibleLiveData = null;
        LiveData<Integer> ivarSlideValue = null;
        LiveData<Integer> ivarIsShowLoadingToolbarLiveData = null;
        LiveData<Integer> ivarSlideStopped = null;
        LiveData<Integer> ivarTypeOdometerValidStateLiveData = null;
        LiveData<Integer> ivarTypeDoorValidStateOldLiveData = null;
        LiveData<Integer> ivarTypeValidStateOldLiveData = null;
        LiveData<Integer> ivarIsLoadingToolbarLiveData = null;
        LiveData<Integer> ivarTypesHashMapLiveData = null;
        LiveData<Integer> ivarAdapterTypesLiveData = null;

        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // updated sets a fresh bit and leads to another pass, instead of being wiped when this
            // one finishes.
            ivarDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. When it is null every getter is skipped, each fetched slot stays null, and
        // updateLiveDataRegistration receives null, which drops that slot's earlier listener.
        AddDeviceViewModel viewModel = this.viewModel;


        // Covers bits 0 to 54 and 56 to 62, which is every slot except the toolbar's bit 55. When
        // bit 55 alone is set the whole fetch section is skipped and only the toolbar runs at the
        // end.
        if ((ivarDirtyFlags & 0x7f7fffffffffffffL) != 0) {


            // Slot 0: getVisibility25 is registered under slot 0, replacing any earlier
            // registration, so its later changes come back through onFieldChange's inline case.
            if ((ivarDirtyFlags & 0x6000000000000001L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000001L) != 0) {
                        if(viewModel != null) {
                            ivarAliasValidStateLiveData = viewModel.getVisibility25();
                        }
                        updateLiveDataRegistration(0, ivarAliasValidStateLiveData);


                        if(ivarAliasValidStateLiveData != null) {
                            ivarAliasValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 1: getVisibility36, registered so its changes set bit 0x2 through
            // markFieldDirty1.
            if ((ivarDirtyFlags & 0x6000000000000002L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000002L) != 0) {
                        if(viewModel != null) {
                            ivarKeyValidStateLiveData = viewModel.getVisibility36();
                        }
                        updateLiveDataRegistration(1, ivarKeyValidStateLiveData);


                        if(ivarKeyValidStateLiveData != null) {
                            ivarKeyValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 2: getVisibility4, registered for bit 0x4.
            if ((ivarDirtyFlags & 0x6000000000000004L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000004L) != 0) {
                        if(viewModel != null) {
                            ivarAliasValidStateOldLiveData = viewModel.getVisibility4();
                        }
                        updateLiveDataRegistration(2, ivarAliasValidStateOldLiveData);


                        if(ivarAliasValidStateOldLiveData != null) {
                            ivarAliasValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 3: getVisibility2, registered for bit 0x8.
            if ((ivarDirtyFlags & 0x6000000000000008L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000008L) != 0) {
                        if(viewModel != null) {
                            ivarKeyValidStateOldLiveData = viewModel.getVisibility2();
                        }
                        updateLiveDataRegistration(3, ivarKeyValidStateOldLiveData);


                        if(ivarKeyValidStateOldLiveData != null) {
                            ivarKeyValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 4: getVisibility5, registered for bit 0x10.
            if ((ivarDirtyFlags & 0x6000000000000010L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000010L) != 0) {
                        if(viewModel != null) {
                            ivarTypeOdometerValidStatusLiveData = viewModel.getVisibility5();
                        }
                        updateLiveDataRegistration(4, ivarTypeOdometerValidStatusLiveData);


                        if(ivarTypeOdometerValidStatusLiveData != null) {
                            ivarTypeOdometerValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 5: getNextLabel, registered for bit 0x20; later passed as text to the add
            // button.
            if ((ivarDirtyFlags & 0x6000000000000020L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000020L) != 0) {
                        if(viewModel != null) {
                            ivarAliasValidStatusLiveData = viewModel.getNextLabel();
                        }
                        updateLiveDataRegistration(5, ivarAliasValidStatusLiveData);


                        if(ivarAliasValidStatusLiveData != null) {
                            ivarAliasValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 6: getVisibility24, registered for bit 0x40.
            if ((ivarDirtyFlags & 0x6000000000000040L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000040L) != 0) {
                        if(viewModel != null) {
                            ivarAliasSelected = viewModel.getVisibility24();
                        }
                        updateLiveDataRegistration(6, ivarAliasSelected);


                        if(ivarAliasSelected != null) {
                            ivarAliasSelected.getValue();
                        }
                    }
            }
            // Slot 7: getVisibility22, registered for bit 0x80.
            if ((ivarDirtyFlags & 0x6000000000000080L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000080L) != 0) {
                        if(viewModel != null) {
                            ivarArming = viewModel.getVisibility22();
                        }
                        updateLiveDataRegistration(7, ivarArming);


                        if(ivarArming != null) {
                            ivarArming.getValue();
                        }
                    }
            }
            // Slot 8: getVisibility7, registered for bit 0x100.
            if ((ivarDirtyFlags & 0x6000000000000100L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000100L) != 0) {
                        if(viewModel != null) {
                            ivarTypeOdometerValidStateOldLiveData = viewModel.getVisibility7();
                        }
                        updateLiveDataRegistration(8, ivarTypeOdometerValidStateOldLiveData);


                        if(ivarTypeOdometerValidStateOldLiveData != null) {
                            ivarTypeOdometerValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 9: getBarcodeText, registered for bit 0x200; later passed as text to the scan
            // button.
            if ((ivarDirtyFlags & 0x6000000000000200L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000200L) != 0) {
                        if(viewModel != null) {
                            ivarKeyTxt = viewModel.getBarcodeText();
                        }
                        updateLiveDataRegistration(9, ivarKeyTxt);


                        if(ivarKeyTxt != null) {
                            ivarKeyTxt.getValue();
                        }
                    }
            }
            // Slot 10: getSetupFinishedText, registered for bit 0x400.
            if ((ivarDirtyFlags & 0x6000000000000400L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000400L) != 0) {
                        if(viewModel != null) {
                            ivarFullNameLiveData = viewModel.getSetupFinishedText();
                        }
                        updateLiveDataRegistration(10, ivarFullNameLiveData);


                        if(ivarFullNameLiveData != null) {
                            ivarFullNameLiveData.getValue();
                        }
                    }
            }
            // Slot 11: getVisibility15, registered for bit 0x800.
            if ((ivarDirtyFlags & 0x6000000000000800L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000000800L) != 0) {
                        if(viewModel != null) {
                            ivarTypeDoorValidStateLiveData = viewModel.getVisibility15();
                        }
                        updateLiveDataRegistration(11, ivarTypeDoorValidStateLiveData);


                        if(ivarTypeDoorValidStateLiveData != null) {
                            ivarTypeDoorValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 12: getVisibility34, registered for bit 0x1000.
            if ((ivarDirtyFlags & 0x6000000000001000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000001000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeOdometerValidStatusOldLiveData = viewModel.getVisibility34();
                        }
                        updateLiveDataRegistration(12, ivarTypeOdometerValidStatusOldLiveData);


                        if(ivarTypeOdometerValidStatusOldLiveData != null) {
                            ivarTypeOdometerValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 13: getVisibility31, registered for bit 0x2000.
            if ((ivarDirtyFlags & 0x6000000000002000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000002000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA2LoadingLiveData = viewModel.getVisibility31();
                        }
                        updateLiveDataRegistration(13, ivarIsPrimaryCTA2LoadingLiveData);


                        if(ivarIsPrimaryCTA2LoadingLiveData != null) {
                            ivarIsPrimaryCTA2LoadingLiveData.getValue();
                        }
                    }
            }
            // Slot 14: getVisibility6, registered for bit 0x4000.
            if ((ivarDirtyFlags & 0x6000000000004000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000004000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeDoorValidStatusOldLiveData = viewModel.getVisibility6();
                        }
                        updateLiveDataRegistration(14, ivarTypeDoorValidStatusOldLiveData);


                        if(ivarTypeDoorValidStatusOldLiveData != null) {
                            ivarTypeDoorValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 15: getVisibility21, registered for bit 0x8000.
            if ((ivarDirtyFlags & 0x6000000000008000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000008000L) != 0) {
                        if(viewModel != null) {
                            ivarFullNameValidStateLiveData = viewModel.getVisibility21();
                        }
                        updateLiveDataRegistration(15, ivarFullNameValidStateLiveData);


                        if(ivarFullNameValidStateLiveData != null) {
                            ivarFullNameValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 16: getVisibility43, registered for bit 0x10000; later bound to the form
            // LinearLayout.
            if ((ivarDirtyFlags & 0x6000000000010000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000010000L) != 0) {
                        if(viewModel != null) {
                            ivarIsFormVisibleLiveData = viewModel.getVisibility43();
                        }
                        updateLiveDataRegistration(16, ivarIsFormVisibleLiveData);


                        if(ivarIsFormVisibleLiveData != null) {
                            ivarIsFormVisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 17: getGettingVehiclesText, registered for bit 0x20000.
            if ((ivarDirtyFlags & 0x6000000000020000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000020000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeDoorValidStatusLiveData = viewModel.getGettingVehiclesText();
                        }
                        updateLiveDataRegistration(17, ivarTypeDoorValidStatusLiveData);


                        if(ivarTypeDoorValidStatusLiveData != null) {
                            ivarTypeDoorValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 18: getVisibility26, registered for bit 0x40000.
            if ((ivarDirtyFlags & 0x6000000000040000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000040000L) != 0) {
                        if(viewModel != null) {
                            ivarKeyValidStatusLiveData = viewModel.getVisibility26();
                        }
                        updateLiveDataRegistration(18, ivarKeyValidStatusLiveData);


                        if(ivarKeyValidStatusLiveData != null) {
                            ivarKeyValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 19: getVisibility14, registered for bit 0x80000.
            if ((ivarDirtyFlags & 0x6000000000080000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000080000L) != 0) {
                        if(viewModel != null) {
                            ivarSubtitleVisibleLiveData = viewModel.getVisibility14();
                        }
                        updateLiveDataRegistration(19, ivarSubtitleVisibleLiveData);


                        if(ivarSubtitleVisibleLiveData != null) {
                            ivarSubtitleVisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 20: getVisibility32, registered for bit 0x100000.
            if ((ivarDirtyFlags & 0x6000000000100000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000100000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA1EnabledLiveData = viewModel.getVisibility32();
                        }
                        updateLiveDataRegistration(20, ivarIsPrimaryCTA1EnabledLiveData);


                        if(ivarIsPrimaryCTA1EnabledLiveData != null) {
                            ivarIsPrimaryCTA1EnabledLiveData.getValue();
                        }
                    }
            }
            // Slot 21: getVisibility3, registered for bit 0x200000.
            if ((ivarDirtyFlags & 0x6000000000200000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000200000L) != 0) {
                        if(viewModel != null) {
                            ivarAliasValidStatusOldLiveData = viewModel.getVisibility3();
                        }
                        updateLiveDataRegistration(21, ivarAliasValidStatusOldLiveData);


                        if(ivarAliasValidStatusOldLiveData != null) {
                            ivarAliasValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 22: getVisibility11, registered for bit 0x400000.
            if ((ivarDirtyFlags & 0x6000000000400000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000400000L) != 0) {
                        if(viewModel != null) {
                            ivarIdValidStatusOldLiveData = viewModel.getVisibility11();
                        }
                        updateLiveDataRegistration(22, ivarIdValidStatusOldLiveData);


                        if(ivarIdValidStatusOldLiveData != null) {
                            ivarIdValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 23: getApnSettingsText, registered for bit 0x800000.
            if ((ivarDirtyFlags & 0x6000000000800000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000000800000L) != 0) {
                        if(viewModel != null) {
                            ivarIsHelpIconVisibleLiveData = viewModel.getApnSettingsText();
                        }
                        updateLiveDataRegistration(23, ivarIsHelpIconVisibleLiveData);


                        if(ivarIsHelpIconVisibleLiveData != null) {
                            ivarIsHelpIconVisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 24: getVisibility12, registered for bit 0x1000000.
            if ((ivarDirtyFlags & 0x6000000001000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000001000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA1NextLiveData = viewModel.getVisibility12();
                        }
                        updateLiveDataRegistration(24, ivarIsPrimaryCTA1NextLiveData);


                        if(ivarIsPrimaryCTA1NextLiveData != null) {
                            ivarIsPrimaryCTA1NextLiveData.getValue();
                        }
                    }
            }
            // Slot 25: getVisibility41, registered for bit 0x2000000; later bound to the help
            // image.
            if ((ivarDirtyFlags & 0x6000000002000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000002000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsShowKeyEditTextLiveData = viewModel.getVisibility41();
                        }
                        updateLiveDataRegistration(25, ivarIsShowKeyEditTextLiveData);


                        if(ivarIsShowKeyEditTextLiveData != null) {
                            ivarIsShowKeyEditTextLiveData.getValue();
                        }
                    }
            }
            // Slot 26: getVisibility30, registered for bit 0x4000000.
            if ((ivarDirtyFlags & 0x6000000004000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000004000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA1LoadingLiveData = viewModel.getVisibility30();
                        }
                        updateLiveDataRegistration(26, ivarIsPrimaryCTA1LoadingLiveData);


                        if(ivarIsPrimaryCTA1LoadingLiveData != null) {
                            ivarIsPrimaryCTA1LoadingLiveData.getValue();
                        }
                    }
            }
            // Slot 27: getVisibility35, registered for bit 0x8000000.
            if ((ivarDirtyFlags & 0x6000000008000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000008000000L) != 0) {
                        if(viewModel != null) {
                            ivarKeyValidStatusOldLiveData = viewModel.getVisibility35();
                        }
                        updateLiveDataRegistration(27, ivarKeyValidStatusOldLiveData);


                        if(ivarKeyValidStatusOldLiveData != null) {
                            ivarKeyValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 28: getFinishingIntsText, registered for bit 0x10000000.
            if ((ivarDirtyFlags & 0x6000000010000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000010000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeValidStatusLiveData = viewModel.getFinishingIntsText();
                        }
                        updateLiveDataRegistration(28, ivarTypeValidStatusLiveData);


                        if(ivarTypeValidStatusLiveData != null) {
                            ivarTypeValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 29: getVisibility20, registered for bit 0x20000000.
            if ((ivarDirtyFlags & 0x6000000020000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000020000000L) != 0) {
                        if(viewModel != null) {
                            ivarIdValidStateLiveData = viewModel.getVisibility20();
                        }
                        updateLiveDataRegistration(29, ivarIdValidStateLiveData);


                        if(ivarIdValidStateLiveData != null) {
                            ivarIdValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 30: getVisibility23, registered for bit 0x40000000.
            if ((ivarDirtyFlags & 0x6000000040000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000040000000L) != 0) {
                        if(viewModel != null) {
                            ivarIdValidStatusLiveData = viewModel.getVisibility23();
                        }
                        updateLiveDataRegistration(30, ivarIdValidStatusLiveData);


                        if(ivarIdValidStatusLiveData != null) {
                            ivarIdValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 31: getVisibility13, registered for bit 0x80000000.
            if ((ivarDirtyFlags & 0x6000000080000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000080000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeValidStateLiveData = viewModel.getVisibility13();
                        }
                        updateLiveDataRegistration(31, ivarTypeValidStateLiveData);


                        if(ivarTypeValidStateLiveData != null) {
                            ivarTypeValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 32: getDownloadingText, registered for bit 0x100000000.
            if ((ivarDirtyFlags & 0x6000000100000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000100000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeValidStatusOldLiveData = viewModel.getDownloadingText();
                        }
                        updateLiveDataRegistration(32, ivarTypeValidStatusOldLiveData);


                        if(ivarTypeValidStatusOldLiveData != null) {
                            ivarTypeValidStatusOldLiveData.getValue();
                        }
                    }
            }
            // Slot 33: getVisibility18, registered for bit 0x200000000.
            if ((ivarDirtyFlags & 0x6000000200000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000200000000L) != 0) {
                        if(viewModel != null) {
                            ivarFullNameValidStatusLiveData = viewModel.getVisibility18();
                        }
                        updateLiveDataRegistration(33, ivarFullNameValidStatusLiveData);


                        if(ivarFullNameValidStatusLiveData != null) {
                            ivarFullNameValidStatusLiveData.getValue();
                        }
                    }
            }
            // Slot 34: getOdometerLabel, registered for bit 0x400000000; later passed as text to
            // the title view.
            if ((ivarDirtyFlags & 0x6000000400000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000400000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeTitleTxt = viewModel.getOdometerLabel();
                        }
                        updateLiveDataRegistration(34, ivarTypeTitleTxt);


                        if(ivarTypeTitleTxt != null) {
                            ivarTypeTitleTxt.getValue();
                        }
                    }
            }
            // Slot 35: getVisibility39, registered for bit 0x800000000.
            if ((ivarDirtyFlags & 0x6000000800000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000000800000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA2VisibleLiveData = viewModel.getVisibility39();
                        }
                        updateLiveDataRegistration(35, ivarIsPrimaryCTA2VisibleLiveData);


                        if(ivarIsPrimaryCTA2VisibleLiveData != null) {
                            ivarIsPrimaryCTA2VisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 36: getVisibility1, registered for bit 0x1000000000.
            if ((ivarDirtyFlags & 0x6000001000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000001000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA2NextLiveData = viewModel.getVisibility1();
                        }
                        updateLiveDataRegistration(36, ivarIsPrimaryCTA2NextLiveData);


                        if(ivarIsPrimaryCTA2NextLiveData != null) {
                            ivarIsPrimaryCTA2NextLiveData.getValue();
                        }
                    }
            }
            // Slot 37: getScanningDeviceText, registered for bit 0x2000000000.
            if ((ivarDirtyFlags & 0x6000002000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000002000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeSelected = viewModel.getScanningDeviceText();
                        }
                        updateLiveDataRegistration(37, ivarTypeSelected);


                        if(ivarTypeSelected != null) {
                            ivarTypeSelected.getValue();
                        }
                    }
            }
            // Slot 38: getVisibility10, registered for bit 0x4000000000.
            if ((ivarDirtyFlags & 0x6000004000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000004000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeDoorLiveData = viewModel.getVisibility10();
                        }
                        updateLiveDataRegistration(38, ivarTypeDoorLiveData);


                        if(ivarTypeDoorLiveData != null) {
                            ivarTypeDoorLiveData.getValue();
                        }
                    }
            }
            // Slot 39: getScanButtonVisibility, registered for bit 0x8000000000; later bound to
            // the add button's state.
            if ((ivarDirtyFlags & 0x6000008000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000008000000000L) != 0) {
                        if(viewModel != null) {
                            ivarKeyValueSelected = viewModel.getScanButtonVisibility();
                        }
                        updateLiveDataRegistration(39, ivarKeyValueSelected);


                        if(ivarKeyValueSelected != null) {
                            ivarKeyValueSelected.getValue();
                        }
                    }
            }
            // Slot 40: getVisibility38, registered for bit 0x10000000000.
            if ((ivarDirtyFlags & 0x6000010000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000010000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIdValidStateOldLiveData = viewModel.getVisibility38();
                        }
                        updateLiveDataRegistration(40, ivarIdValidStateOldLiveData);


                        if(ivarIdValidStateOldLiveData != null) {
                            ivarIdValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 41: getBarcodeButtonVisibility, registered for bit 0x20000000000; later bound
            // to the scan button's state.
            if ((ivarDirtyFlags & 0x6000020000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000020000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTitleVisibleLiveData = viewModel.getBarcodeButtonVisibility();
                        }
                        updateLiveDataRegistration(41, ivarTitleVisibleLiveData);


                        if(ivarTitleVisibleLiveData != null) {
                            ivarTitleVisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 42: getVisibility33, registered for bit 0x40000000000.
            if ((ivarDirtyFlags & 0x6000040000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000040000000000L) != 0) {
                        if(viewModel != null) {
                            ivarAliasTitleTxt = viewModel.getVisibility33();
                        }
                        updateLiveDataRegistration(42, ivarAliasTitleTxt);


                        if(ivarAliasTitleTxt != null) {
                            ivarAliasTitleTxt.getValue();
                        }
                    }
            }
            // Slot 43: getVisibility37, registered for bit 0x80000000000.
            if ((ivarDirtyFlags & 0x6000080000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000080000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsLoadingLiveData = viewModel.getVisibility37();
                        }
                        updateLiveDataRegistration(43, ivarIsLoadingLiveData);


                        if(ivarIsLoadingLiveData != null) {
                            ivarIsLoadingLiveData.getValue();
                        }
                    }
            }
            // Slot 44: getVisibility28, registered for bit 0x100000000000.
            if ((ivarDirtyFlags & 0x6000100000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000100000000000L) != 0) {
                        if(viewModel != null) {
                            ivarFullNameSelected = viewModel.getVisibility28();
                        }
                        updateLiveDataRegistration(44, ivarFullNameSelected);


                        if(ivarFullNameSelected != null) {
                            ivarFullNameSelected.getValue();
                        }
                    }
            }
            // Slot 45: getVisibility19, registered for bit 0x200000000000.
            if ((ivarDirtyFlags & 0x6000200000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000200000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA2EnabledLiveData = viewModel.getVisibility19();
                        }
                        updateLiveDataRegistration(45, ivarIsPrimaryCTA2EnabledLiveData);


                        if(ivarIsPrimaryCTA2EnabledLiveData != null) {
                            ivarIsPrimaryCTA2EnabledLiveData.getValue();
                        }
                    }
            }
            // Slot 46: getOdometerText, registered for bit 0x400000000000. It is the only slot
            // whose value is kept.
            if ((ivarDirtyFlags & 0x6000400000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000400000000000L) != 0) {
                        if(viewModel != null) {
                            ivarAliasLiveData = viewModel.getOdometerText();
                        }
                        updateLiveDataRegistration(46, ivarAliasLiveData);


                        if(ivarAliasLiveData != null) {
                            // The String is read here because the setText adapter below takes a
                            // plain value rather than a LiveData; with no LiveData it stays null
                            // and null is what the input field receives.
                            ivarAliasTxtGet = ivarAliasLiveData.getValue();
                        }
                    }
            }
            // Slot 47: getWaitingSettingsText, a StringRef LiveData, registered for bit
            // 0x800000000000.
            if ((ivarDirtyFlags & 0x6000800000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6000800000000000L) != 0) {
                        if(viewModel != null) {
                            ivarSubTitleLiveData = viewModel.getWaitingSettingsText();
                        }
                        updateLiveDataRegistration(47, ivarSubTitleLiveData);


                        if(ivarSubTitleLiveData != null) {
                            ivarSubTitleLiveData.getValue();
                        }
                    }
            }
            // Slot 48: getValidatingDeviceText, registered for bit 0x1000000000000.
            if ((ivarDirtyFlags & 0x6001000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6001000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeOdometerLiveData = viewModel.getValidatingDeviceText();
                        }
                        updateLiveDataRegistration(48, ivarTypeOdometerLiveData);


                        if(ivarTypeOdometerLiveData != null) {
                            ivarTypeOdometerLiveData.getValue();
                        }
                    }
            }
            // Slot 49: getTestingDeviceText, registered for bit 0x2000000000000.
            if ((ivarDirtyFlags & 0x6002000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6002000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarKeyTitleTxt = viewModel.getTestingDeviceText();
                        }
                        updateLiveDataRegistration(49, ivarKeyTitleTxt);


                        if(ivarKeyTitleTxt != null) {
                            ivarKeyTitleTxt.getValue();
                        }
                    }
            }
            // Slot 50: getVisibility40, registered for bit 0x4000000000000.
            if ((ivarDirtyFlags & 0x6004000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6004000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsPrimaryCTA1VisibleLiveData = viewModel.getVisibility40();
                        }
                        updateLiveDataRegistration(50, ivarIsPrimaryCTA1VisibleLiveData);


                        if(ivarIsPrimaryCTA1VisibleLiveData != null) {
                            ivarIsPrimaryCTA1VisibleLiveData.getValue();
                        }
                    }
            }
            // Slot 51: getVisibility9, registered for bit 0x8000000000000.
            if ((ivarDirtyFlags & 0x6008000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6008000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarSlideValue = viewModel.getVisibility9();
                        }
                        updateLiveDataRegistration(51, ivarSlideValue);


                        if(ivarSlideValue != null) {
                            ivarSlideValue.getValue();
                        }
                    }
            }
            // Slot 52: getApplyingSettingsText, registered for bit 0x10000000000000.
            if ((ivarDirtyFlags & 0x6010000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6010000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsShowLoadingToolbarLiveData = viewModel.getApplyingSettingsText();
                        }
                        updateLiveDataRegistration(52, ivarIsShowLoadingToolbarLiveData);


                        if(ivarIsShowLoadingToolbarLiveData != null) {
                            ivarIsShowLoadingToolbarLiveData.getValue();
                        }
                    }
            }
            // Slot 53: getVisibility29, registered for bit 0x20000000000000.
            if ((ivarDirtyFlags & 0x6020000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6020000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarSlideStopped = viewModel.getVisibility29();
                        }
                        updateLiveDataRegistration(53, ivarSlideStopped);


                        if(ivarSlideStopped != null) {
                            ivarSlideStopped.getValue();
                        }
                    }
            }
            // Slot 54: getVisibility27, registered for bit 0x40000000000000. The next slot is 56,
            // because 55 belongs to the toolbar.
            if ((ivarDirtyFlags & 0x6040000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6040000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeOdometerValidStateLiveData = viewModel.getVisibility27();
                        }
                        updateLiveDataRegistration(54, ivarTypeOdometerValidStateLiveData);


                        if(ivarTypeOdometerValidStateLiveData != null) {
                            ivarTypeOdometerValidStateLiveData.getValue();
                        }
                    }
            }
            // Slot 56: getVisibility42, registered for bit 0x100000000000000; later bound to the
            // scroll container.
            if ((ivarDirtyFlags & 0x6100000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6100000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeDoorValidStateOldLiveData = viewModel.getVisibility42();
                        }
                        updateLiveDataRegistration(56, ivarTypeDoorValidStateOldLiveData);


                        if(ivarTypeDoorValidStateOldLiveData != null) {
                            ivarTypeDoorValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 57: getVisibility8, registered for bit 0x200000000000000.
            if ((ivarDirtyFlags & 0x6200000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6200000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypeValidStateOldLiveData = viewModel.getVisibility8();
                        }
                        updateLiveDataRegistration(57, ivarTypeValidStateOldLiveData);


                        if(ivarTypeValidStateOldLiveData != null) {
                            ivarTypeValidStateOldLiveData.getValue();
                        }
                    }
            }
            // Slot 58: getVisibility17, registered for bit 0x400000000000000.
            if ((ivarDirtyFlags & 0x6400000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6400000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarIsLoadingToolbarLiveData = viewModel.getVisibility17();
                        }
                        updateLiveDataRegistration(58, ivarIsLoadingToolbarLiveData);


                        if(ivarIsLoadingToolbarLiveData != null) {
                            ivarIsLoadingToolbarLiveData.getValue();
                        }
                    }
            }
            // Slot 59: getOdometerHint, registered for bit 0x800000000000000; later passed as text
            // to the subtitle view.
            if ((ivarDirtyFlags & 0x6800000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x6800000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarTypesHashMapLiveData = viewModel.getOdometerHint();
                        }
                        updateLiveDataRegistration(59, ivarTypesHashMapLiveData);


                        if(ivarTypesHashMapLiveData != null) {
                            ivarTypesHashMapLiveData.getValue();
                        }
                    }
            }
            // Slot 60: getVisibility16, registered for bit 0x1000000000000000, the highest slot
            // bit.
            if ((ivarDirtyFlags & 0x7000000000000000L) != 0) {

                    if ((ivarDirtyFlags & 0x7000000000000000L) != 0) {
                        if(viewModel != null) {
                            ivarAdapterTypesLiveData = viewModel.getVisibility16();
                        }
                        updateLiveDataRegistration(60, ivarAdapterTypesLiveData);


                        if(ivarAdapterTypesLiveData != null) {
                            ivarAdapterTypesLiveData.getValue();
                        }
                    }
            }
        }
        // Each view call from here repeats its slot's mask, so it runs exactly when that slot was
        // fetched above and its local holds the freshly registered LiveData, or null without a
        // view model.
        if ((ivarDirtyFlags & 0x6000000000000020L) != 0) {

            ViewBindingsKt.observeTextViewState(this.addButton, ivarAliasValidStatusLiveData);
        }
        // The add button takes text from slot 5 and state from slot 39 under separate bits, so a
        // label change does not pass the state LiveData again.
        if ((ivarDirtyFlags & 0x6000008000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.addButton, ivarKeyValueSelected);
        }
        // The scan button is split the same way: text from slot 9, state from slot 41.
        if ((ivarDirtyFlags & 0x6000000000000200L) != 0) {

            ViewBindingsKt.observeTextViewState(this.scanButton, ivarKeyTxt);
        }
        if ((ivarDirtyFlags & 0x6000020000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.scanButton, ivarTitleVisibleLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000002000000L) != 0) {

            ViewBindingsKt.observeViewState(this.helpImage, ivarIsShowKeyEditTextLiveData);
        }
        if ((ivarDirtyFlags & 0x6100000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.scrollContainer, ivarTypeDoorValidStateOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000010L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView10, ivarTypeOdometerValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6200000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView11, ivarTypeValidStateOldLiveData);
        }
        // mboundView12 takes text from slot 17 and state from slot 14.
        if ((ivarDirtyFlags & 0x6000000000020000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView12, ivarTypeDoorValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000004000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView12, ivarTypeDoorValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000400000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView13, ivarIdValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6008000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView14, ivarSlideValue);
        }
        if ((ivarDirtyFlags & 0x6000000001000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView15, ivarIsPrimaryCTA1NextLiveData);
        }
        // mboundView16 takes text from slot 28 and state from slot 38.
        if ((ivarDirtyFlags & 0x6000000010000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView16, ivarTypeValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6000004000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView16, ivarTypeDoorLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000800L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView17, ivarTypeDoorValidStateLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000080000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView18, ivarTypeValidStateLiveData);
        }
        if ((ivarDirtyFlags & 0x7000000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView19, ivarAdapterTypesLiveData);
        }
        // mboundView20 takes text from slot 49 and state from slot 19.
        if ((ivarDirtyFlags & 0x6002000000000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView20, ivarKeyTitleTxt);
        }
        if ((ivarDirtyFlags & 0x6000000000080000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView20, ivarSubtitleVisibleLiveData);
        }
        if ((ivarDirtyFlags & 0x6000200000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView21, ivarIsPrimaryCTA2EnabledLiveData);
        }
        if ((ivarDirtyFlags & 0x6400000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView22, ivarIsLoadingToolbarLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000020000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView23, ivarIdValidStateLiveData);
        }
        // mboundView24 is the only view bound through observeTextViewText, fed by slot 47's
        // StringRef LiveData; its state comes from slot 33.
        if ((ivarDirtyFlags & 0x6000800000000000L) != 0) {

            ViewBindingsKt.observeTextViewText(this.mboundView24, ivarSubTitleLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000200000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView24, ivarFullNameValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000040000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView25, ivarIdValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000008000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView26, ivarFullNameValidStateLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000040L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView27, ivarAliasSelected);
        }
        // mboundView28 takes text from slot 23 and state from slot 7.
        if ((ivarDirtyFlags & 0x6000000000800000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView28, ivarIsHelpIconVisibleLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000080L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView28, ivarArming);
        }
        if ((ivarDirtyFlags & 0x6040000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView29, ivarTypeOdometerValidStateLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000001L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView30, ivarAliasValidStateLiveData);
        }
        if ((ivarDirtyFlags & 0x6000100000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView31, ivarFullNameSelected);
        }
        // mboundView32 takes text from slot 52 and state from slot 18.
        if ((ivarDirtyFlags & 0x6010000000000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView32, ivarIsShowLoadingToolbarLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000040000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView32, ivarKeyValidStatusLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000002000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView33, ivarIsPrimaryCTA2LoadingLiveData);
        }
        if ((ivarDirtyFlags & 0x6020000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView34, ivarSlideStopped);
        }
        if ((ivarDirtyFlags & 0x6000000000100000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView35, ivarIsPrimaryCTA1EnabledLiveData);
        }
        // mboundView36 takes text from slot 32 and state from slot 26.
        if ((ivarDirtyFlags & 0x6000000100000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView36, ivarTypeValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000004000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView36, ivarIsPrimaryCTA1LoadingLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000008000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView37, ivarKeyValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000040000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView38, ivarAliasTitleTxt);
        }
        if ((ivarDirtyFlags & 0x6000000000000002L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView39, ivarKeyValidStateLiveData);
        }
        // mboundView40 takes text from slot 48 and state from slot 12.
        if ((ivarDirtyFlags & 0x6001000000000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView40, ivarTypeOdometerLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000001000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView40, ivarTypeOdometerValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000800000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView41, ivarIsPrimaryCTA2VisibleLiveData);
        }
        if ((ivarDirtyFlags & 0x6000080000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView42, ivarIsLoadingLiveData);
        }
        if ((ivarDirtyFlags & 0x6004000000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView43, ivarIsPrimaryCTA1VisibleLiveData);
        }
        // mboundView44 takes text from slot 37 and state from slot 40.
        if ((ivarDirtyFlags & 0x6000002000000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView44, ivarTypeSelected);
        }
        if ((ivarDirtyFlags & 0x6000010000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView44, ivarIdValidStateOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000200000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView5, ivarAliasValidStatusOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000001000000000L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView6, ivarIsPrimaryCTA2NextLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000004L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView7, ivarAliasValidStateOldLiveData);
        }
        // mboundView8 takes text from slot 10 and state from slot 3.
        if ((ivarDirtyFlags & 0x6000000000000400L) != 0) {

            ViewBindingsKt.observeTextViewState(this.mboundView8, ivarFullNameLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000008L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView8, ivarKeyValidStateOldLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000000100L) != 0) {

            ViewBindingsKt.observeViewState(this.mboundView9, ivarTypeOdometerValidStateOldLiveData);
        }
        // Passes the value read in slot 46's block, not the LiveData, so the field shows only what
        // the last pass read; each later change must come back through onFieldChange and a new
        // pass.
        if ((ivarDirtyFlags & 0x6000400000000000L) != 0) {

            BindingAdapters.setText(this.inputEditText, ivarAliasTxtGet);
        }
        // Gated by bit 62 alone: the text-change callback is attached on full rebinds, never on a
        // slot-46 text update, so writing the text does not attach the listener again.
        if ((ivarDirtyFlags & 0x4000000000000000L) != 0) {

            BindingAdapters.setTextChangedListener(this.inputEditText, null, mCallback);
        }
        if ((ivarDirtyFlags & 0x6000000400000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.titleText, ivarTypeTitleTxt);
        }
        if ((ivarDirtyFlags & 0x6800000000000000L) != 0) {

            ViewBindingsKt.observeTextViewState(this.subtitleText, ivarTypesHashMapLiveData);
        }
        if ((ivarDirtyFlags & 0x6000000000010000L) != 0) {

            ViewBindingsKt.observeViewState(this.formLayout, ivarIsFormVisibleLiveData);
        }
        // Runs on every pass whatever the flags are, so a toolbar change (bit 55) and the
        // toolbar's own pending work are flushed together with this binding.
        executeBindingsOn(this.toolbarInclude);
    }

}
