/*
 * Wires three rows of AboutUsActivity, the rl_user_protocol, rl_custom_service_phone and
 * rl_check_upgrade views, to the activity's onClick, which tells them apart by view id. No view is
 * stored in the activity; the three references here exist so unbind can detach the listeners. Each
 * lookup is required, so the layout must contain all three ids.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View viewRlUserProtocol;

  private View viewRlCustomServicePhone;

  private View viewRlCheckUpgrade;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rl_user_protocol, "method 'onClick'");
    viewRlUserProtocol = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_custom_service_phone, "method 'onClick'");
    viewRlCustomServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_upgrade, "method 'onClick'");
    viewRlCheckUpgrade = view;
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
    // Throws on a second unbind; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity holds no bound fields here, so unbind only removes listeners and drops the kept
    // views.
    viewRlUserProtocol.setOnClickListener(null);
    viewRlUserProtocol = null;
    viewRlCustomServicePhone.setOnClickListener(null);
    viewRlCustomServicePhone = null;
    viewRlCheckUpgrade.setOnClickListener(null);
    viewRlCheckUpgrade = null;

    this.target = null;
  }
}
