/*
 * Binds FindPasswordStepTwoActivity's two password fields and submit view, and routes submit
 * clicks to onSubmitClick through a debouncing listener that drops rapid repeats. unbind clears
 * the fields and the listener.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class FindPasswordStepTwoActivity_ViewBinding<T extends FindPasswordStepTwoActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public FindPasswordStepTwoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPasswordView = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    // The one lookup fills mSubmitView and also carries the click listener, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitView' and method 'onSubmitClick'");
    target.mSubmitView = finder.castView(view, R.id.tv_submit, "field 'mSubmitView'", TextView.class);
    // Held so unbind can remove the listener, which captures the target.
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
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordView = null;
    target.mPasswordConfirmView = null;
    target.mSubmitView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
