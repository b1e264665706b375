/*
 * Gives ButterKnife the binder for a ShopActivityAdapter row holder: bind builds a ViewBinding
 * that finds the holder's views inside source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 类{@link ShopActivityAdapter.ViewHolder}的绑定器
 */
public final class ShopActivityAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopActivityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopActivityAdapter.ViewHolder target, Object source) {
    return new ShopActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
