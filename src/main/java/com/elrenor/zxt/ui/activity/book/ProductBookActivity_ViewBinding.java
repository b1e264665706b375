/*
 * Connects ProductBookActivity to its layout. The constructor finds the title, the spend input,
 * the coupon tip, the ticket line and the amount-due views, and stores them in the activity's
 * fields. It also routes debounced clicks on the coupon row and the order button to the activity's
 * onClick. unbind clears the fields and detaches both listeners, and it can run only once.
 */
package com.elrenor.zxt.ui.activity.book;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ProductBookActivity_ViewBinding<T extends ProductBookActivity> implements Unbinder {
  protected T target;

  private View view2131427677;

  private View view2131427674;

  public ProductBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mTotalConsumePrice = finder.findRequiredViewAsType(source, R.id.et_total_price, "field 'mTotalConsumePrice'", EditText.class);
    target.mCouponJianTipsView = finder.findRequiredViewAsType(source, R.id.tv_coupon_jian_tips, "field 'mCouponJianTipsView'", TextView.class);
    // The field for the ticket discount is bound to the view with id tv_coupon_jian.
    target.mCouponDiView = finder.findRequiredViewAsType(source, R.id.tv_coupon_jian, "field 'mCouponDiView'", TextView.class);
    target.mPriceShouldPayView = finder.findRequiredViewAsType(source, R.id.tv_price_should_pay, "field 'mPriceShouldPayView'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_coupon_jian, "method 'onClick'");
    // Both buttons call the same onClick, which tells them apart by view id; each view is kept so
    // unbind can detach it.
    view2131427674 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view2131427677 = view;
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
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mTotalConsumePrice = null;
    target.mCouponJianTipsView = null;
    target.mCouponDiView = null;
    target.mPriceShouldPayView = null;

    // The listeners are removed so the views can no longer call back into the activity after
    // unbinding.
    view2131427674.setOnClickListener(null);
    view2131427674 = null;
    view2131427677.setOnClickListener(null);
    view2131427677 = null;

    this.target = null;
  }
}
