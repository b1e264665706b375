/*
 * Generated binding that fills the district, sort and category filter fields by id from the
 * inflated layout, failing if any view is missing or has the wrong type.
 */
package com.elrenor.zxt.ui.view.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

// Generated code from Butter Knife. Do not modify!
public class FilterGroupView_ViewBinding<T extends FilterGroupView> implements Unbinder {
  protected T target;

  public FilterGroupView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDistrictView = finder.findRequiredViewAsType(source, R.id.sfv_district, "field 'mDistrictView'", SingleFilterView.class);
    target.mSortView = finder.findRequiredViewAsType(source, R.id.sfv_sort, "field 'mSortView'", SingleFilterView.class);
    target.mCategoryView = finder.findRequiredViewAsType(source, R.id.cfv_category, "field 'mCategoryView'", CustomFilterView.class);
  }

  /**
   * Nulls all three filter fields and drops the target; calling it twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDistrictView = null;
    target.mSortView = null;
    target.mCategoryView = null;

    this.target = null;
  }
}
