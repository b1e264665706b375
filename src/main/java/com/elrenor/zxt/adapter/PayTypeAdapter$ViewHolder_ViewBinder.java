/*
 * Butter Knife entry point for PayTypeAdapter.ViewHolder; it just constructs the matching
 * ViewBinding with the target and view source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<PayTypeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayTypeAdapter.ViewHolder target, Object source) {
    return new PayTypeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
