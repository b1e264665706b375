/*
 * Stores a filter row's name TextView and iv_selected ImageView in the holder. Unbind sets both,
 * and then the target, to null, so it can run only once.
 */
package com.elrenor.zxt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class FilterListAdapter$ViewHolder_ViewBinding<T extends FilterListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FilterListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    // iv_selected must be an ImageView in list_item_filter, or this lookup fails the first time a
    // row is inflated.
    target.mSelectedView = finder.findRequiredViewAsType(source, R.id.iv_selected, "field 'mSelectedView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mSelectedView = null;

    this.target = null;
  }
}
