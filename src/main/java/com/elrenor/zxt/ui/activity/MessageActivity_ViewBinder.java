/*
 * Lets ButterKnife bind a MessageActivity by creating its MessageActivity_ViewBinding; the
 * returned Unbinder releases those bindings.
 */
package com.elrenor.zxt.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<>(target, finder, source);
  }
}
