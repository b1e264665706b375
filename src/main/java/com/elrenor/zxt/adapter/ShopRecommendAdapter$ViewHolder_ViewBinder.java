/*
 * Gives ButterKnife the binder for a ShopRecommendAdapter row holder: bind builds a ViewBinding
 * that finds the holder's views inside source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 类{@link ShopRecommendAdapter.ViewHolder}的绑定器
 */
public final class ShopRecommendAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopRecommendAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopRecommendAdapter.ViewHolder target, Object source) {
    return new ShopRecommendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
