/*
 * Holds the views of one fleet group row, a parent layout with name and count texts, together with
 * the FleetGroup the row shows; subclasses implement setGroup, and getGroup reads back the
 * protected field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.fleet.FleetGroup;

public abstract class FleetGroupItemBinding extends ViewDataBinding {


    public static final int NO_FLAGS = 0;



    public final AppCompatTextView countText;
    /**
     * Not set by the constructor, so it is null until assigned through setGroup.
     */
    protected FleetGroup mGroup;
    public final AppCompatTextView nameText;
    public final ConstraintLayout groupParent;

    /**
     * nameText precedes countText; both are text views, so reversing them compiles silently.
     */
    public FleetGroupItemBinding(Object _bindingComponent, View _root, ConstraintLayout groupParent, AppCompatTextView nameText, AppCompatTextView countText) {
        super(0, _root, _bindingComponent);
        this.groupParent = groupParent;
        this.nameText = nameText;
        this.countText = countText;
    }

    public FleetGroup getGroup() {
        return mGroup;
    }

    public abstract void setGroup(FleetGroup group);

}
