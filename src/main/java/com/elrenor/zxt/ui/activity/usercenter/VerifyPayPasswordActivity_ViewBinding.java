/*
 * Binds the four views of VerifyPayPasswordActivity and forwards clicks from the get-code and
 * next-step buttons. It keeps those two views so unbind can detach their listeners. Unbind runs
 * once, and a second call throws IllegalStateException.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class VerifyPayPasswordActivity_ViewBinding<T extends VerifyPayPasswordActivity> implements Unbinder {
  protected T target;

  private View tvGetVerifyCodeView;

  private View tvNextStepView;

  public VerifyPayPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneView'", EditText.class);
    // One lookup is cast to TextView for the field and also hosts the listener, so both bindings
    // point at the same view; castView throws if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mSendCodeView' and method 'onGetVerifyCodeClick'");
    target.mSendCodeView = finder.castView(view, R.id.tv_get_verify_code, "field 'mSendCodeView'", TextView.class);
    tvGetVerifyCodeView = view;
    // The debounced listener calls the no-argument handler, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    target.mInputCodeView = finder.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mInputCodeView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'mNextStepView' and method 'onNextStepClick'");
    target.mNextStepView = finder.castView(view, R.id.tv_next_step, "field 'mNextStepView'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mSendCodeView = null;
    target.mInputCodeView = null;
    target.mNextStepView = null;

    // Listeners are removed before references are cleared, so the views stop holding anonymous
    // listeners that capture target.
    tvGetVerifyCodeView.setOnClickListener(null);
    tvGetVerifyCodeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;

    this.target = null;
  }
}
