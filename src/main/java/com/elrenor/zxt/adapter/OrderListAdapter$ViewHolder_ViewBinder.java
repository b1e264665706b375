/*
 * Butter Knife calls this for OrderListAdapter.ViewHolder; it only passes the target and view
 * source to the matching ViewBinding constructor.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.ViewHolder target, Object source) {
    return new OrderListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
