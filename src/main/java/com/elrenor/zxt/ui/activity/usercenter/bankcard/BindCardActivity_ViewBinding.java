/*
 * Wires BindCardActivity's four input fields, its phone label, the send-code view and the commit
 * view. Clicks on the last two go through debouncing listeners to onGetVerifyCodeClick and
 * onCommitClick. The send-code view is both a bound field and a click target, so it is found once
 * and then cast. Both clickable views are kept so unbind can detach their listeners. unbind nulls
 * every bound field and throws if called a second time.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

@SuppressWarnings("unchecked")
public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Send-code view, held only so unbind can remove its click listener.
   */
  private View view2131427495;

  /**
   * Commit view, held only so unbind can remove its click listener.
   */
  private View view2131427499;

  public BindCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUserNameView = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mUserNameView'", EditText.class);
    target.mIdCardView = finder.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'mIdCardView'", EditText.class);
    target.mBankCardNumberView = finder.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mBankCardNumberView'", EditText.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    // One lookup serves both the field and the click binding, so the error text names both uses if
    // the view is missing.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    // castView fails if the found view is not a TextView.
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    view2131427495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_input_verify_code, "field 'mInputCodeView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    view2131427499 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onCommitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserNameView = null;
    target.mIdCardView = null;
    target.mBankCardNumberView = null;
    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;

    view2131427495.setOnClickListener(null);
    view2131427495 = null;
    view2131427499.setOnClickListener(null);
    view2131427499 = null;

    this.target = null;
  }
}
