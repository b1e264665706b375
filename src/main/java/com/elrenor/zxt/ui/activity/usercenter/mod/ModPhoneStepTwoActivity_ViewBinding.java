/*
 * Binds a ModPhoneStepTwoActivity to its layout. The constructor finds the phone input, the
 * send-code view, the code input and the save view by id and stores them in the activity's fields.
 * It sends debounced clicks on the two clickable views to onGetVerifyCodeClick and onSaveClick.
 * unbind clears the fields and the listeners and may run only once.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ModPhoneStepTwoActivity_ViewBinding<T extends ModPhoneStepTwoActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View saveView;

  public ModPhoneStepTwoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    // Own references to the clickable views let unbind remove their listeners after the activity's
    // fields are nulled.
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    // Reuses view for the save view; sendCodeView already holds the earlier one.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveView' and method 'onSaveClick'");
    target.mSaveView = finder.castView(view, R.id.tv_save, "field 'mSaveView'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mSaveView = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
