/*
 * Fills the withdraw row holder's four TextView fields by looking up each layout id in source, and
 * clears them again on unbind.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class WithdrawListAdapter$ViewHolder_ViewBinding<T extends WithdrawListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WithdrawListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mStatusView = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
    target.mDateView = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_withdraw_price, "field 'mPriceView'", TextView.class);
    target.mRemarkView = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusView = null;
    target.mDateView = null;
    target.mPriceView = null;
    target.mRemarkView = null;

    this.target = null;
  }
}
