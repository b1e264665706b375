/*
 * Binds SettingsActivity's push switch, cache-size text and logout view. Clicks on the switch, the
 * logout view and six rows (rl_clear_cache, rl_want_corporation, rl_shop_in, rl_want_remark,
 * rl_about_us, rl_feedback) go to the activity's onClick, which tells them apart by id. All eight
 * clickable views are kept here so unbind can remove their listeners; two of them double as
 * activity fields. Binding happens in the constructor, and unbind may run once.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View viewIvPushSwitch;

  private View viewRlClearCache;

  private View viewRlWantCorporation;

  private View viewRlShopIn;

  private View viewRlWantRemark;

  private View viewRlAboutUs;

  private View viewTvLogout;

  private View viewRlFeedback;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The switch is fetched once as a View for the listener. castView then checks that it is an
    // ImageView for the field, and a view of another type makes binding fail.
    view = finder.findRequiredView(source, R.id.iv_push_switch, "field 'mPushSwitchView' and method 'onClick'");
    target.mPushSwitchView = finder.castView(view, R.id.iv_push_switch, "field 'mPushSwitchView'", ImageView.class);
    viewIvPushSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cache size is display only and gets no listener.
    target.mCacheSizeView = finder.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mLogoutView' and method 'onClick'");
    // mLogoutView is a plain View, so the found view is assigned without a cast.
    target.mLogoutView = view;
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_want_corporation, "method 'onClick'");
    viewRlWantCorporation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_in, "method 'onClick'");
    viewRlShopIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_want_remark, "method 'onClick'");
    viewRlWantRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    viewRlFeedback = view;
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
    // A repeated unbind throws; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the three activity fields are nulled here; the eight click views are released through
    // the references kept in this binding.
    target.mPushSwitchView = null;
    target.mCacheSizeView = null;
    target.mLogoutView = null;

    viewIvPushSwitch.setOnClickListener(null);
    viewIvPushSwitch = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlWantCorporation.setOnClickListener(null);
    viewRlWantCorporation = null;
    viewRlShopIn.setOnClickListener(null);
    viewRlShopIn = null;
    viewRlWantRemark.setOnClickListener(null);
    viewRlWantRemark = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
