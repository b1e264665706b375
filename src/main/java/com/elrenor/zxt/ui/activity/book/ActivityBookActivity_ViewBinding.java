/*
 * Connects an ActivityBookActivity to its layout. Five text views are looked up into the
 * activity's fields. The minus, add, coupon row and order views all forward clicks to the
 * activity's single onClick, which tells them apart by view id. The constructor does all the
 * binding and unbind undoes it once; the four clickable views are kept here so unbind can detach
 * their listeners.
 */
package com.elrenor.zxt.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ActivityBookActivity_ViewBinding<T extends ActivityBookActivity> implements Unbinder {
  protected T target;

  private View viewTvMinus;

  private View viewTvAdd;

  private View viewRlCouponDi;

  private View viewTvOrder;

  /**
   * Each lookup is required: a view missing from source, or of the wrong type, stops binding with
   * an exception that carries the quoted description. The layout must therefore contain every id
   * used here.
   */
  public ActivityBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mCountView = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountView'", TextView.class);
    target.mCouponDiView = finder.findRequiredViewAsType(source, R.id.tv_coupon_di, "field 'mCouponDiView'", TextView.class);
    target.mPriceShouldPayView = finder.findRequiredViewAsType(source, R.id.tv_price_should_pay, "field 'mPriceShouldPayView'", TextView.class);
    // The clickable views are fetched as plain Views because only their click events are used. The
    // debouncing listener filters out rapid repeat taps before onClick runs.
    view = finder.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    viewTvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon_di, "method 'onClick'");
    viewRlCouponDi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding may be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPriceView = null;
    target.mCountView = null;
    target.mCouponDiView = null;
    target.mPriceShouldPayView = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewRlCouponDi.setOnClickListener(null);
    viewRlCouponDi = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;

    this.target = null;
  }
}
