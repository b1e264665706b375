/*
 * Binds HongbaoListActivity's one field, mListView, to the RushRefreshListView with id lv_list.
 * unbind clears it and works only once.
 */
package com.elrenor.zxt.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;

public class HongbaoListActivity_ViewBinding<T extends HongbaoListActivity> implements Unbinder {
  protected T target;

  public HongbaoListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
