/*
 * Creates the binding object for a CapitalDetailAdapter row holder, passing on the finder and the
 * source view.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<CapitalDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CapitalDetailAdapter.ViewHolder target, Object source) {
    return new CapitalDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
