/*
 * Ties the view lookup to InvitePeopleAdapter.ViewHolder: bind passes the finder, holder and
 * source view to a new binding object, which fills the fields and serves as the Unbinder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitePeopleAdapter$ViewHolder_ViewBinder implements ViewBinder<InvitePeopleAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvitePeopleAdapter.ViewHolder target, Object source) {
    return new InvitePeopleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
