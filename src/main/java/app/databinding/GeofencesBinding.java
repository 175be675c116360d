package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import app.layouts.IncludedLayoutSet;

import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The root CoordinatorLayout holds an AppBarLayout that includes toolbar_layout, plus a fragment
 * container. The included binding is held as contentBinding and driven from this class.
 */
public final class GeofencesBinding extends ContentBindingBase {
  public static final IncludedLayoutSet sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // 4 is the same slot count passed to o below. The include is declared on slot 1, the
    // AppBarLayout, and its root fills slot 2.
    sIncludes = new IncludedLayoutSet(4);
    sIncludes.setIncludes(1,
        new String[] {"toolbar_layout"},
        new int[] {2},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewId.geofences_navHostFragment, 3);
  }

  public GeofencesBinding(View root) {
    Object[] bindings = androidx.databinding.q_2.o(root, 4, sIncludes, sViewsWithIds);
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[3];
    super(null, root, (ToolbarBinding) bindings[2]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((AppBarLayout) bindings[1]).setTag(null);
    androidx.databinding.q_2 prev_containerContainerBlank = this.contentBinding;
    if (prev_containerContainerBlank != null) {
        prev_containerContainerBlank.n0 = this;
    }
    root.setTag(R.ViewId.dataBinding, this);
    m();
  }

  @Override
  public final void e() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included binding runs after this binding's own flags are cleared. Those flags drive no
    // view updates here.
    contentBinding.f();
  }

  @Override
  public final boolean k() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    // Reports pending work if either this binding or the included one has any.
    if (contentBinding.k()) {
        return true;
    }
    return false;
  }

  @Override
  public final void m() {
    synchronized(this) {
        // 0b10 marks the initial bind, and 0x1 is set by changes to local field 0.
        // contentBinding.m() runs before s(), so the include is marked too.
        mDirtyFlags = 0b10L;
    }
    contentBinding.m();
    s();
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentContainerContentBinding((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentContainerContentBinding(ToolbarBinding ContentContainerContentBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void y(androidx.lifecycle.d0_2 lifecycleOwner) {
    super.y(lifecycleOwner);
    contentBinding.y(lifecycleOwner);
  }

  @Override
  public final boolean z(Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
