/*
 * Connects PaySuccessActivity to its layout. The constructor finds the two price text views,
 * stores them in the activity's fields and routes debounced clicks on the back-to-home button to
 * onBackHomeClick. unbind reverses all of this and can run only once.
 */
package com.elrenor.zxt.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View view2131427630;

  public PaySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mPriceTipsView = finder.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'mPriceTipsView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_back_to_home, "method 'onBackHomeClick'");
    // The button is kept so that unbind can detach its listener later.
    view2131427630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPriceView = null;
    target.mPriceTipsView = null;

    view2131427630.setOnClickListener(null);
    view2131427630 = null;

    this.target = null;
  }
}
