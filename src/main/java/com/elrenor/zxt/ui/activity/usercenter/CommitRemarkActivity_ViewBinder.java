/*
 * Lets ButterKnife bind a CommitRemarkActivity by returning a new CommitRemarkActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitRemarkActivity_ViewBinder implements ViewBinder<CommitRemarkActivity> {
  @Override public Unbinder bind(Finder finder, CommitRemarkActivity target, Object source) {
    return new CommitRemarkActivity_ViewBinding<>(target, finder, source);
  }
}
