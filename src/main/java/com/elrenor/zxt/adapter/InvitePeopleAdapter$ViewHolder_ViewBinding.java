/*
 * Fills the five view fields of an InvitePeopleAdapter.ViewHolder from a source view and clears
 * them on request. The constructor looks up each id as a required view of a fixed type. unbind
 * nulls all five fields and the target, so it can succeed only once; a later call throws.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class InvitePeopleAdapter$ViewHolder_ViewBinding<T extends InvitePeopleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvitePeopleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the id is missing or the view is not of
    // the requested class.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mJoinTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mJoinTimeView'", TextView.class);
    target.mInviteCoutView = finder.findRequiredViewAsType(source, R.id.tv_invite, "field 'mInviteCoutView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mJoinTimeView = null;
    target.mInviteCoutView = null;

    this.target = null;
  }
}
