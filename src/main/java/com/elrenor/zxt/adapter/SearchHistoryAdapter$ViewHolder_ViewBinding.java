package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class SearchHistoryAdapter$ViewHolder_ViewBinding<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchHistoryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mKeywordView = finder.findRequiredViewAsType(source, R.id.tv_keyword, "field 'mKeywordView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mKeywordView = null;

    this.target = null;
  }
}
