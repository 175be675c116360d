/*
 * Keeps the MotionLayout and the RecyclerView of an animated list layout in final fields, after
 * passing the root view and the object argument to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MotionRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final MotionLayout motionLayout;

    public final RecyclerView recyclerView;

    public MotionRecyclerBinding(Object obj, View view, MotionLayout motionLayout, RecyclerView recyclerView) {
        super(0, view, obj);
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
    }
}
