/*
 * Connects a RegisterActivity to its layout. The constructor looks up each required view by id in
 * the given source and stores it in the activity's fields. It also wires the verify-code and
 * register views to the activity's click handlers. Those two clickable views are kept here so
 * unbind can detach their listeners. unbind clears every field the constructor set and then
 * forgets the target, so each binding can be unbound only once.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the verify-code view.
   */
  private View mGetVerifyCodeClickView;

  private View mRegisterClickView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. The quoted text names both uses in
    // the error the finder raises if the view is absent.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    mGetVerifyCodeClickView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps does not call
    // onGetVerifyCodeClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mRegisterView' and method 'onRegisterClick'");
    target.mRegisterView = finder.castView(view, R.id.tv_register, "field 'mRegisterView'", TextView.class);
    mRegisterClickView = view;
    // The register view gets the same debounced wiring, calling onRegisterClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.mProtocolCheckBox = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mProtocolCheckBox'", CheckBox.class);
    target.mProtocolVieW = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolVieW'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mRegisterView = null;
    target.mProtocolCheckBox = null;
    target.mProtocolVieW = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    mGetVerifyCodeClickView.setOnClickListener(null);
    mGetVerifyCodeClickView = null;
    mRegisterClickView.setOnClickListener(null);
    mRegisterClickView = null;

    this.target = null;
  }
}
