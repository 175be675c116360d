package app.glide.resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {
  public final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    // A null drawable is rejected at construction, so get() never dereferences null.
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  // Hands out a new copy when the drawable can be shared through its constant state.
  @Override
  public final Object get() {
    final Drawable.ConstantState constantState = drawable.getConstantState();
    // Without constant state, every call returns the same instance.
    return constantState == null ? drawable : constantState.newDrawable();
  }
}
