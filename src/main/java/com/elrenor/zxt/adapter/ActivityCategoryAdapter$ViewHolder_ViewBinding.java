/*
 * Fills the ViewHolder's title text and item list fields from the source view when constructed;
 * unbind sets them back to null and drops the target.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;
import com.elrenor.zxt.ui.common.view.CustomListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class ActivityCategoryAdapter$ViewHolder_ViewBinding<T extends ActivityCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActivityCategoryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only labels the error message.
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mItemListView = finder.findRequiredViewAsType(source, R.id.lv_items, "field 'mItemListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mItemListView = null;

    this.target = null;
  }
}
