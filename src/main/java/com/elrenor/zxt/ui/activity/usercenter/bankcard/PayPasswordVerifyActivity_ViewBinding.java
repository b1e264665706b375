/*
 * Connects a pay-password verification screen to its layout. The constructor fills the activity's
 * password view and number keyboard. unbind() clears both fields and the stored target, and fails
 * if called a second time.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.inputmethodservice.KeyboardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.PasswordView;

public class PayPasswordVerifyActivity_ViewBinding<T extends PayPasswordVerifyActivity> implements Unbinder {
  protected T target;

  public PayPasswordVerifyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.pv_password, "field 'mPasswordView'", PasswordView.class);
    target.mKeyboardView = finder.findRequiredViewAsType(source, R.id.kb_number, "field 'mKeyboardView'", KeyboardView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind() finds null here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordView = null;
    target.mKeyboardView = null;

    this.target = null;
  }
}
