package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class BuyNoticeAdapter$ViewHolder_ViewBinder implements ViewBinder<BuyNoticeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BuyNoticeAdapter.ViewHolder target, Object source) {
    return new BuyNoticeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
