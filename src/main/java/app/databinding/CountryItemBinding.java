package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syleno.mantelematics.R;

/**
 * Binding for one country row. It observes nothing, so a pass only clears the flags.
 */
public final class CountryItemBinding extends ScreenBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        // Slots 1 to 4 match the constructor casts. The array size of 5 leaves slot 0 for the root
        // layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.ViewId.radio_country, 1);
        viewIds.put(R.ViewId.country_flag, 2);
        viewIds.put(R.ViewId.country_name, 3);
        viewIds.put(R.ViewId.country_code, 4);
    }

    public CountryItemBinding(View view) {
        this(view, androidx.databinding.q_2.o(view, 5, null, viewIds));
    }

    private CountryItemBinding(View view, Object[] objs) {
        super(null, view, (AppCompatTextView) objs[4], (AppCompatImageView) objs[2],
            (AppCompatTextView) objs[3], (LinearLayoutCompat) objs[0], (AppCompatRadioButton) objs[1]);
        counryItem.setTag(null);
        view.setTag(R.ViewId.dataBinding, this);
        m();
    }

    /**
     * There are no bound expressions, so clearing the flags is all this pass does.
     */
    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void m() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public boolean p(int fieldId, int stateTag, Object observer) {
        return false;
    }

    @Override
    public boolean z(Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

}
