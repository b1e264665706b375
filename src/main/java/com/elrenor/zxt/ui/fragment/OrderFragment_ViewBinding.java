/*
 * Binds OrderFragment's single refreshable list view from its layout, failing if lv_refresh is
 * absent, and clears that field on unbind; unbinding twice throws.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderListView = finder.findRequiredViewAsType(source, R.id.lv_refresh, "field 'mOrderListView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderListView = null;

    this.target = null;
  }
}
