/*
 * Binds LoginActivity's back, phone, password and login views from source, and routes clicks on
 * the login, register and find-password views to the activity's handlers. unbind nulls the fields,
 * removes the three listeners and drops the target, after which another unbind throws.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clicked views so unbind can detach their listeners:
   * view2131427569 holds the login view, view2131427570 the register view and view2131427571 the
   * find-password view.
   */
  private View view2131427569;

  private View view2131427570;

  private View view2131427571;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBackView = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    // One lookup serves both the mLoginView field and the click handler; castView then checks the
    // type.
    View view = finder.findRequiredView(source, R.id.tv_login, "field 'mLoginView' and method 'onLoginClick'");
    target.mLoginView = finder.castView(view, R.id.tv_login, "field 'mLoginView'", TextView.class);
    view2131427569 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The local view is reused for each handler-only lookup; register and find-password have no
    // fields.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onRegisterClick'");
    view2131427570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_password, "method 'onFindPasswordClick'");
    view2131427571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackView = null;
    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mLoginView = null;

    view2131427569.setOnClickListener(null);
    view2131427569 = null;
    view2131427570.setOnClickListener(null);
    view2131427570 = null;
    view2131427571.setOnClickListener(null);
    view2131427571 = null;

    this.target = null;
  }
}
