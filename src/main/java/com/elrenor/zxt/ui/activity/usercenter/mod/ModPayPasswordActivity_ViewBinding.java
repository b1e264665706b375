/*
 * Fills the pay-password screen's tip text, password view and number keyboard from its layout. No
 * click listeners are attached, so unbind() only nulls the three fields and the stored target.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.inputmethodservice.KeyboardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.PasswordView;

public class ModPayPasswordActivity_ViewBinding<T extends ModPayPasswordActivity> implements Unbinder {
  protected T target;

  public ModPayPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTipsView = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsView'", TextView.class);
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.pv_password, "field 'mPasswordView'", PasswordView.class);
    target.mKeyboardView = finder.findRequiredViewAsType(source, R.id.kb_number, "field 'mKeyboardView'", KeyboardView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Since the last step nulls target, calling unbind() twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipsView = null;
    target.mPasswordView = null;
    target.mKeyboardView = null;

    this.target = null;
  }
}
