/*
 * Binds UserFragment's view fields and click handlers to the views found in a source, and undoes
 * both in unbind. The constructor looks up each view through the Finder and stores it in the
 * fragment's package-private fields. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to the matching UserFragment method. The clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's references are cleared. unbind may run once; a second call throws.
 */
package com.elrenor.zxt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.OrderCategoryView;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so its listener can be removed in unbind. Five
   * of them are also assigned to fragment fields; the other nine exist only here.
   */
  private View view2131427775;

  private View view2131427793;

  private View view2131427771;

  private View view2131427774;

  private View view2131427780;

  private View view2131427782;

  private View view2131427786;

  private View view2131427794;

  private View view2131427795;

  private View view2131427790;

  private View view2131427797;

  private View view2131427801;

  private View view2131427803;

  private View view2131427796;

  /**
   * target is final so the anonymous listeners can call its handlers. A view missing from source
   * makes the lookup fail at once, and the description string names the affected field or method
   * in that error.
   */
  public UserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain View fields need no cast; typed fields go through findRequiredViewAsType or castView,
    // which check the view's class.
    target.mRedDotView = finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDotView'");
    // The logged-out panel is both a fragment field and the login tap target, so one lookup serves
    // both roles.
    view = finder.findRequiredView(source, R.id.rl_not_login, "field 'mNotLoginView' and method 'onLoginClick'");
    target.mNotLoginView = view;
    view2131427775 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.mHasLoginView = finder.findRequiredView(source, R.id.rl_has_login, "field 'mHasLoginView'");
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mWealthView = finder.findRequiredViewAsType(source, R.id.tv_wealth_price, "field 'mWealthView'", TextView.class);
    target.mCouponCountView = finder.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mCouponCountView'", TextView.class);
    // Each order category view is looked up once as a plain View for the listener and cast to
    // OrderCategoryView for the fragment field; the same object ends up in both places.
    view = finder.findRequiredView(source, R.id.ov_not_pay, "field 'mNotPayOrderView' and method 'onOrderNotPayClick'");
    target.mNotPayOrderView = finder.castView(view, R.id.ov_not_pay, "field 'mNotPayOrderView'", OrderCategoryView.class);
    view2131427793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_use, "field 'mNotUseOrderView' and method 'onOrderNotUseClick'");
    target.mNotUseOrderView = finder.castView(view, R.id.ov_not_use, "field 'mNotUseOrderView'", OrderCategoryView.class);
    view2131427794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotUseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_not_remark, "field 'mNotRemarkOrderView' and method 'onOrderNotRemarkClick'");
    target.mNotRemarkOrderView = finder.castView(view, R.id.ov_not_remark, "field 'mNotRemarkOrderView'", OrderCategoryView.class);
    view2131427795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNotRemarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ov_done, "field 'mDoneOrderView' and method 'onOrderDoneClick'");
    target.mDoneOrderView = finder.castView(view, R.id.ov_done, "field 'mDoneOrderView'", OrderCategoryView.class);
    view2131427796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDoneClick();
      }
    });
    // From here on the views are only click targets, and the fragment holds no field for them.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onSettingsClick'");
    view2131427771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onMessageClick'");
    view2131427774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mod_info, "method 'onModInfoClick'");
    view2131427780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wealth, "method 'onWealthClick'");
    view2131427782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onCouponClick'");
    view2131427786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_all, "method 'onOrderAllClick'");
    view2131427790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tui_guang, "method 'onTuiguangClick'");
    view2131427797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTuiguangClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remark, "method 'onRemarkClick'");
    view2131427801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_favorite, "method 'onFavoriteClick'");
    view2131427803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check is what makes a second unbind throw instead of running on already cleared
    // state.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are cleared, any fragment method that still dereferences a bound view,
    // such as a late network callback or event handler, will throw NullPointerException.
    target.mRedDotView = null;
    target.mNotLoginView = null;
    target.mHasLoginView = null;
    target.mImageView = null;
    target.mNameView = null;
    target.mWealthView = null;
    target.mCouponCountView = null;
    target.mNotPayOrderView = null;
    target.mNotUseOrderView = null;
    target.mNotRemarkOrderView = null;
    target.mDoneOrderView = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the fragment.
    view2131427775.setOnClickListener(null);
    view2131427775 = null;
    view2131427793.setOnClickListener(null);
    view2131427793 = null;
    view2131427794.setOnClickListener(null);
    view2131427794 = null;
    view2131427795.setOnClickListener(null);
    view2131427795 = null;
    view2131427796.setOnClickListener(null);
    view2131427796 = null;
    view2131427771.setOnClickListener(null);
    view2131427771 = null;
    view2131427774.setOnClickListener(null);
    view2131427774 = null;
    view2131427780.setOnClickListener(null);
    view2131427780 = null;
    view2131427782.setOnClickListener(null);
    view2131427782 = null;
    view2131427786.setOnClickListener(null);
    view2131427786 = null;
    view2131427790.setOnClickListener(null);
    view2131427790 = null;
    view2131427797.setOnClickListener(null);
    view2131427797 = null;
    view2131427801.setOnClickListener(null);
    view2131427801 = null;
    view2131427803.setOnClickListener(null);
    view2131427803 = null;

    // Marks this binding as spent; a later unbind throws IllegalStateException.
    this.target = null;
  }
}
