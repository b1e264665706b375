/*
 * Looks up the two list views and the divider by id under source and stores them in the target's
 * fields. A missing id or a wrong view type fails at construction. unbind sets those fields and
 * the target to null, and throws if it is called a second time.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.CustomListView;

public class ActivityDetailView_ViewBinding<T extends ActivityDetailView> implements Unbinder {
  protected T target;

  public ActivityDetailView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mActivityCategoryListView = finder.findRequiredViewAsType(source, R.id.vglv_activity_category, "field 'mActivityCategoryListView'", CustomListView.class);
    // The divider is used only as a plain View, so findRequiredView needs no type argument.
    target.mExtraDividerView = finder.findRequiredView(source, R.id.v_divider_extra, "field 'mExtraDividerView'");
    target.mExtraListView = finder.findRequiredViewAsType(source, R.id.vglv_activity_extra, "field 'mExtraListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivityCategoryListView = null;
    target.mExtraDividerView = null;
    target.mExtraListView = null;

    this.target = null;
  }
}
