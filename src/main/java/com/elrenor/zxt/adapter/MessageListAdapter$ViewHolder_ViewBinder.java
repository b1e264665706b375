/*
 * Gives ButterKnife the binding that fills the contact, message and time TextViews of a
 * MessageListAdapter.ViewHolder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListAdapter$ViewHolder_ViewBinder implements ViewBinder<MessageListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageListAdapter.ViewHolder target, Object source) {
    return new MessageListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
