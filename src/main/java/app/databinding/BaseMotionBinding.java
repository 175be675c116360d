/*
 * Abstract base for a layout binding whose root is a MotionLayout, exposing a frame layout, a
 * recycler view, a shimmer container and a tab-item text view as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMotionBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final FrameLayout frameLayout;
   public final RecyclerView recyclerView;
   public final MotionLayout rootLayout;
   public final LinearLayoutCompat shimmer;
   public final TextView tabItemText;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Only stores the view references a subclass passes in, without any null checks.
    */
   public BaseMotionBinding(Object bindingComponent, View root, FrameLayout frameLayout, RecyclerView recyclerView, MotionLayout rootLayout, LinearLayoutCompat shimmer, TextView tabItemText) {
      super(0, root, bindingComponent);
      this.frameLayout = frameLayout;
      this.recyclerView = recyclerView;
      this.rootLayout = rootLayout;
      this.shimmer = shimmer;
      this.tabItemText = tabItemText;
   }
}
