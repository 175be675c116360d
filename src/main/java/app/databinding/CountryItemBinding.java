/*
 * Binds a country row made of a root layout, radio button, flag, name and code, without pushing
 * any data: executeBindings only clears the dirty flags. Its work is locating the row's views and
 * reporting pending work between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syleno.mantelematics.R;

public final class CountryItemBinding extends ScreenBindingBase {

    /**
     * Ids mapped to slots 1 to 4 of the five-slot view array, matching the casts in the
     * constructor; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.radio_country, 1);
        viewIds.put(R.id.country_flag, 2);
        viewIds.put(R.id.country_name, 3);
        viewIds.put(R.id.country_code, 4);
    }

    public CountryItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, viewIds));
    }

    private CountryItemBinding(View view, Object[] objs) {
        super(null, view, (AppCompatTextView) objs[4], (AppCompatImageView) objs[2],
            (AppCompatTextView) objs[3], (LinearLayoutCompat) objs[0], (AppCompatRadioButton) objs[1]);
        primaryButtonView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1, so hasPendingBindings reports true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int stateTag, Object observer) {
        return false;
    }

    @Override
    public boolean setVariable(Object variable) {
        // Reports any variable as accepted, even though nothing is stored or bound.
        return true;
    }

}
