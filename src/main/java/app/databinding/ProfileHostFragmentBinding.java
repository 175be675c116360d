package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.bridge.MultiTaskHolder;

import com.syleno.mantelematics.R;

public final class ProfileHostFragmentBinding extends DataHandlerBinding {
    public static final MultiTaskHolder includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full rebind from m(). The -1 sets every bit until
     * the constructor calls m().
     */
    public long dirtyFlags = -1;

    static {
        MultiTaskHolder multiTaskHolder = new MultiTaskHolder(3);
        includedLayouts = multiTaskHolder;
        // Slot 0 includes toolbar_layout, and its binding is taken from index 1 of the views
        // array.
        multiTaskHolder.storeResults(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.profileHostFragment, 2);
    }

    public ProfileHostFragmentBinding(View view) {
        Object[] views = androidx.databinding.q_2.o(view, 3, includedLayouts, viewsWithIds);
        FrameLayout frameLayout = (FrameLayout) views[2];
        super(null, view, (ToolbarBinding) views[1]);
        ((LinearLayoutCompat) views[0]).setTag(null);
        androidx.databinding.q_2 includedBinding = this.dataHandler;
        if (includedBinding != null) {
            includedBinding.n0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        m();
    }


    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.dataHandler.f();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own lock is released before the included toolbar binding is asked.
        return this.dataHandler.k();
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Assigned rather than ORed, so a full rebind absorbs a pending bit 1.
            this.dirtyFlags = 2L;
        }
        this.dataHandler.m();
        s();
    }

    @Override
    public final boolean p(int i, int i2, Object obj) {
        switch (i) {
            // Only field 0 with change id 0 marks bit 1. Any other input returns false.
            case 0:
                ToolbarBinding toolbarBinding = (ToolbarBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void y(androidx.lifecycle.d0_2 owner) {
        super.y(owner);
        // The toolbar follows the same lifecycle owner as this binding.
        this.dataHandler.y(owner);
    }

    @Override 
    public final boolean z(Object obj) {
        return true;
    }
}
