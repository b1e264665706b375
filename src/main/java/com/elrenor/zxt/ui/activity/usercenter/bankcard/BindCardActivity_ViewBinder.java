/*
 * Builds the binding object that wires BindCardActivity's fields and clicks for the given source.
 * The Unbinder it returns clears them.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardActivity_ViewBinder implements ViewBinder<BindCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BindCardActivity target, Object source) {
    return new BindCardActivity_ViewBinding<>(target, finder, source);
  }
}
