package alert;

import androidx.appcompat.widget.h3_2;

import com.syleno.enduser.ui.base.BaseActivity2;

/**
 * Keeps the activity and row position; it declares no methods of its own.
 */
public final class AlertClickListener implements h3_2
{
    public final int position;
    public final BaseActivity2 listener;
    
    public AlertClickListener(final BaseActivity2 listener, final int position) {
        this.position = position;
        this.listener = listener;
    }
}
