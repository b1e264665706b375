/*
 * Looks up InviteActivity's two count labels and its refresh list in source by id, assigns them to
 * the activity's fields, and clears those fields again on unbind.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  public InviteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // of another type.
    target.mDirectInviteCountView = finder.findRequiredViewAsType(source, R.id.tv_invite_direct_count, "field 'mDirectInviteCountView'", TextView.class);
    target.mInDirectInviteCountView = finder.findRequiredViewAsType(source, R.id.tv_invite_indirect_count, "field 'mInDirectInviteCountView'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_invite, "field 'mListView'", RushRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDirectInviteCountView = null;
    target.mInDirectInviteCountView = null;
    target.mListView = null;

    this.target = null;
  }
}
