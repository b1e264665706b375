package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class TextAndMoreIndicatorAdapter$ViewHolder_ViewBinder implements ViewBinder<TextAndMoreIndicatorAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TextAndMoreIndicatorAdapter.ViewHolder target, Object source) {
    return new TextAndMoreIndicatorAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
