/*
 * Creates the IndirectInviteActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later releases the bound views.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndirectInviteActivity_ViewBinder implements ViewBinder<IndirectInviteActivity> {
  @Override
  public Unbinder bind(Finder finder, IndirectInviteActivity target, Object source) {
    return new IndirectInviteActivity_ViewBinding<>(target, finder, source);
  }
}
