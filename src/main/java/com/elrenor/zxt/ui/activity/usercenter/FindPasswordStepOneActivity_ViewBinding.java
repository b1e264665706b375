/*
 * Binds FindPasswordStepOneActivity's phone field, code field and two password fields, plus its
 * verify-code and submit views. Clicks on those two views go to onGetVerifyCodeClick and
 * onSubmitClick through debouncing listeners. The target and both clickable views are held until
 * unbind clears the fields, detaches the listeners and drops the target.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class FindPasswordStepOneActivity_ViewBinding<T extends FindPasswordStepOneActivity> implements Unbinder {
  protected T target;

  private View getVerifyCodeView;

  private View submitView;

  public FindPasswordStepOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    // Kept so unbind can detach this listener.
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitView' and method 'onSubmitClick'");
    target.mSubmitView = finder.castView(view, R.id.tv_submit, "field 'mSubmitView'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mSubmitView = null;

    // The listeners capture the target, so they are removed as well as the view references.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
