/*
 * Gives ButterKnife the binder for a UserRemarkAdapter row holder: bind builds a ViewBinding that
 * finds the holder's views.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 类{@link UserRemarkAdapter.ViewHolder}的绑定器
 */
public final class UserRemarkAdapter$ViewHolder_ViewBinder implements ViewBinder<UserRemarkAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserRemarkAdapter.ViewHolder target, Object source) {
    return new UserRemarkAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
