/*
 * Abstract binding that wraps a nested ToolbarLayoutBinding as dataHandler and reserves one
 * observed-field slot in the base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataHandlerBinding extends ViewDataBinding {

    public final ToolbarLayoutBinding dataHandler;

    public DataHandlerBinding(Object _bindingComponent, View _root, ToolbarLayoutBinding toolbarLayoutBinding) {
        super(1, _root, _bindingComponent);
        this.dataHandler = toolbarLayoutBinding;
    }
}
