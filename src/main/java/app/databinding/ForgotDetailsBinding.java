package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.MultiTaskHolder;
import app.bridge.ViewCompatUtil;

import com.syleno.mantelematics.R;

public final class ForgotDetailsBinding extends ToolbarLayoutBinding {
    public static final MultiTaskHolder sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 8 matches the array size passed to o() in the public constructor.
        MultiTaskHolder multiTaskHolder = new MultiTaskHolder(8);
        sIncludes = multiTaskHolder;
        // The included layout sits at index 3, which the private constructor casts to
        // PhoneNumberFormBinding.
        multiTaskHolder.storeResults(1, new String[]{"layout_forgot_details"}, new int[]{3}, new int[]{R.layout.layout_forgot_details});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewId.toolbar, 4);
        sparseIntArray.put(R.ViewId.scroll_container, 5);
        sparseIntArray.put(R.ViewId.screen_title, 6);
        sparseIntArray.put(R.ViewId.screen_desc, 7);
    }

    public ForgotDetailsBinding(View view) {
        // Indexes 0 to 7: 0 root, 1 inner layout, 2 optional spacer, 3 the include, 4 to 7 the ids
        // above.
        this(null, view, androidx.databinding.q_2.o(view, 8, sIncludes, sViewsWithIds));
    }

    private ForgotDetailsBinding(Object bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[0], (PhoneNumberFormBinding) objArr[3], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[6], (Toolbar) objArr[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // The include may be absent, so this parent is stored in its n0 only when it exists.
        androidx.databinding.q_2 included = this.navigationBar;
        if (included != null) {
            included.n0 = this;
        }
        // The spacer is optional, so it is prepared only when the layout has it.
        Object spacer = objArr[2];
        if (spacer != null) {
            ViewCompatUtil.prepareView((View) spacer);
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        view.setTag(R.ViewId.dataBinding, this);
        m();
    }

    @Override // androidx.databinding.q_2
    public final void e() {
        synchronized (this) {
            // This binding has no expressions of its own, so a pass only clears the flags and
            // hands on to the included binding.
            this.mDirtyFlags = 0L;
        }
        this.navigationBar.f();
    }

    @Override // androidx.databinding.q_2
    public final boolean k() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.navigationBar.k()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.q_2
    public final void m() {
        synchronized (this) {
            // A full rebind here sets bit 2 and also invalidates the included binding.
            this.mDirtyFlags = 2L;
        }
        this.navigationBar.m();
        s();
    }

    @Override // androidx.databinding.q_2
    public final boolean p(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.q_2
    public final void y(androidx.lifecycle.d0_2 lifecycleOwner) {
        super.y(lifecycleOwner);
        this.navigationBar.y(lifecycleOwner);
    }

    @Override // androidx.databinding.q_2
    public final boolean z(Object obj) {
        // Accepts any variable, unlike the other bindings, which return false.
        return true;
    }
}
