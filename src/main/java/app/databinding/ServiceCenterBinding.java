/*
 * Binds the service-center list layout: six views are found by id and the root ConstraintLayout by
 * tag. The root and the RecyclerView at slot 6 go to ContentRecyclerBinding. There are no
 * expressions, so a binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class ServiceCenterBinding extends ContentRecyclerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.service_center_frag_start_margin, 1);
    sViewsWithIds.put(R.id.service_center_frag_end_margin, 2);
    sViewsWithIds.put(R.id.service_center_frag_title, 3);
    sViewsWithIds.put(R.id.service_center_frag_subtitle, 4);
    sViewsWithIds.put(R.id.service_center_frag_top_separator, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
  }

  public long mDirtyFlags = -1L;

  public ServiceCenterBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
  }

  private ServiceCenterBinding(View root, Object[] bindings) {
    // Slots 1 to 5, the margins, title, subtitle and separator, are mapped but kept by no field
    // here.
    super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], null);
    this.rootLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returns false for every variable, so none is accepted.
    return false;
  }
}
