package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding whose layout is a single MaterialButton at slot 0 with no bound expressions. No id map
 * is needed, and e() only clears the dirty bits.
 */
public final class SingleButtonBinding2 extends SingleButtonBinding {

    public long mDirtyFlags = -1L;

    public SingleButtonBinding2(View view) {
        super(null, view, (MaterialButton) q_2.o(view, 1, null, null)[0]);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.m();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void m() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.s();
    }

    @Override
    public final boolean z(Object object) {
        return true;
    }
}
