/*
 * Gives ButterKnife the binder for a RebateDetailAdapter row holder: bind builds a ViewBinding
 * that finds the holder's views inside source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 类{@link RebateDetailAdapter.ViewHolder}的绑定器
 */
public final class RebateDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<RebateDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RebateDetailAdapter.ViewHolder target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields.
    return new RebateDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
