/*
 * Binds the capital text view of WealthCenterActivity and forwards clicks on the withdraw, capital
 * and rebate rows to its handlers. It keeps the three row views so unbind can detach their
 * listeners. Unbind clears everything once and throws if called again.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class WealthCenterActivity_ViewBinding<T extends WealthCenterActivity> implements Unbinder {
  protected T target;

  private View rlTixianImmediateView;

  private View rlCapitalView;

  private View rlRebateView;

  public WealthCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if tv_capital is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.mCapitalView = finder.findRequiredViewAsType(source, R.id.tv_capital, "field 'mCapitalView'", TextView.class);
    // The rows get no fields in the activity; only click handlers are bound, and these no-argument
    // handlers never see the clicked view.
    view = finder.findRequiredView(source, R.id.rl_tixian_immediate, "method 'onTixianImmediateClick'");
    rlTixianImmediateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTixianImmediateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_capital, "method 'onCapitalDetailClick'");
    rlCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapitalDetailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rebate, "method 'onRebateDetailClick'");
    rlRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebateDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCapitalView = null;

    rlTixianImmediateView.setOnClickListener(null);
    rlTixianImmediateView = null;
    rlCapitalView.setOnClickListener(null);
    rlCapitalView = null;
    rlRebateView.setOnClickListener(null);
    rlRebateView = null;

    // Clearing target last is what makes a later unbind hit the IllegalStateException check.
    this.target = null;
  }
}
