/*
 * Fills PayActivity's six view fields from its layout and routes clicks on the balance row and the
 * pay button to the activity's onClick. The balance row is stored both in the activity's
 * mYueLayout and here: the activity shows or hides it, and unbind needs its own reference to
 * detach the listener. unbind works once and then throws.
 */
package com.elrenor.zxt.ui.activity.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View viewRlYue;

  private View viewTvPay;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_yue, "field 'mYueLayout' and method 'onClick'");
    target.mYueLayout = view;
    viewRlYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYueView = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueView'", TextView.class);
    target.mYueSelectView = finder.findRequiredViewAsType(source, R.id.iv_yue_select, "field 'mYueSelectView'", ImageView.class);
    target.mPayTypeListView = finder.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'mPayTypeListView'", ListView.class);
    // The pay button is only a click source; no field keeps it.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mPriceView = null;
    target.mYueLayout = null;
    target.mYueView = null;
    target.mYueSelectView = null;
    target.mPayTypeListView = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    viewRlYue.setOnClickListener(null);
    viewRlYue = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;

    this.target = null;
  }
}
