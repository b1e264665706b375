/*
 * Stores a message row's contact, message and time TextViews in the holder. Unbind sets them to
 * null, and then the target.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set from construction until unbind, so a null here marks the binding as already cleared.
   */
  protected T target;

  public MessageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContactView = finder.findRequiredViewAsType(source, R.id.tv_contact, "field 'mContactView'", TextView.class);
    target.mMessageView = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageView'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContactView = null;
    target.mMessageView = null;
    target.mTimeView = null;

    // Cleared after the fields, so the check above rejects any later unbind.
    this.target = null;
  }
}
