/*
 * Binds the password screen's three text fields and confirm button. It routes confirm taps to
 * onConfirmClick through ButterKnife's debouncing listener. Only the button is kept in a field,
 * because it is the only view with a listener that unbind() must remove. unbind() nulls all four
 * target fields and throws on a repeat call.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ModPasswordActivity_ViewBinding<T extends ModPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The text fields need no stored reference because they carry no click listener from this class.
   */
  private View confirmView;

  public ModPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPasswordOldView = finder.findRequiredViewAsType(source, R.id.et_password_old, "field 'mPasswordOldView'", EditText.class);
    target.mPasswordNewView = finder.findRequiredViewAsType(source, R.id.et_password_new, "field 'mPasswordNewView'", EditText.class);
    target.mPasswordConfirmView = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirmView'", EditText.class);
    // The button is looked up as a plain View first so the same reference can take the listener
    // and be stored, then cast for the typed field.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmView' and method 'onConfirmClick'");
    target.mConfirmView = finder.castView(view, R.id.tv_confirm, "field 'mConfirmView'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind() target is null, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordOldView = null;
    target.mPasswordNewView = null;
    target.mPasswordConfirmView = null;
    target.mConfirmView = null;

    // Detaching the listener stops a tap after unbind() from reaching onConfirmClick on an
    // activity with null fields.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
