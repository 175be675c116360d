/*
 * Binds a screen whose app bar includes a toolbar layout, and forwards each binding step to that
 * included binding. The constructor maps four slots, fills slot 2 from the include inside slot 1,
 * links the include back to this binding, and invalidates both. executeBindings(),
 * hasPendingBindings(), invalidateAll() and setLifecycleOwner() act on this binding first and then
 * on contentBinding, so the include refreshes together with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GeofencesBinding extends ContentBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside slot 1, the app bar, uses layout toolbar_layout, and its binding
    // lands in slot 2 of the mapBindings array.
    sIncludes.setIncludes(1,
        new String[] {"toolbar_layout"},
        new int[] {2},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.geofences_navHostFragment, 3);
  }

  public GeofencesBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, sIncludes, sViewsWithIds));
  }

  private GeofencesBinding(View root, Object[] bindings) {
    super(null, root, (ToolbarLayoutBinding) bindings[2]);
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[3];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((AppBarLayout) bindings[1]).setTag(null);
    // Setting mContainingBinding makes the include's rebind requests go through this binding
    // instead of being scheduled on their own.
    androidx.databinding.ViewDataBinding prev_containerContainerBlank = this.contentBinding;
    if (prev_containerContainerBlank != null) {
        prev_containerContainerBlank.mContainingBinding = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the include's pending bindings within this same pass.
    executeBindingsOn(contentBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    // contentBinding is dereferenced without a null check here and in invalidateAll() and
    // setLifecycleOwner(), so it must be non-null. The screen counts as pending while the include
    // still has bits of its own.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0b10 marks the initial bind, and 0x1 is set by changes to local field 0.
        // contentBinding.invalidateAll() runs before requestRebind(), so the include is marked too.
        mDirtyFlags = 0b10L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentContainerContentBinding((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentContainerContentBinding(ToolbarBinding ContentContainerContentBinding,
      int fieldId) {
    // Only fieldId 0 sets bit 0x1. executeBindings() clears all bits without testing any of them.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
