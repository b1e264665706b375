/*
 * Binds a CouponReceiveDialog: the constructor assigns its four text views and attaches click
 * listeners that forward the close and receive views to onCloseClick and onReceiveClick. It keeps
 * those two views so unbind can detach them. unbind clears every assignment and may run only once.
 */
package com.elrenor.zxt.ui.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class CouponReceiveDialog_ViewBinding<T extends CouponReceiveDialog> implements Unbinder {
  protected T target;

  private View view2131427853;

  private View view2131427865;

  public CouponReceiveDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mCouponView = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponView'", TextView.class);
    target.mValidDateView = finder.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mValidDateView'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view2131427853 = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a fast
    // double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_receive, "method 'onReceiveClick'");
    view2131427865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mPriceView = null;
    target.mCouponView = null;
    target.mValidDateView = null;

    view2131427853.setOnClickListener(null);
    view2131427853 = null;
    view2131427865.setOnClickListener(null);
    view2131427865 = null;

    this.target = null;
  }
}
