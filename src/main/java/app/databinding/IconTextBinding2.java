/*
 * Keeps the image and the text view of an icon-and-label layout in final fields, after handing the
 * root view and the object argument to ViewDataBinding; DEFAULT is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    static {
        DEFAULT = 0;
    }

    public IconTextBinding2(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, Object obj) {
        super(0, view, obj);
        iconView = appCompatImageView;
        textView = appCompatTextView;
    }
}
