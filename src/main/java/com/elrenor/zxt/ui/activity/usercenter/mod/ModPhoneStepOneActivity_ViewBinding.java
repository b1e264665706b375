/*
 * Connects a ModPhoneStepOneActivity to its layout. The constructor looks up the phone label, the
 * phone input and the verify view by id and stores them in the activity's fields. It also routes
 * debounced clicks on the verify view to onVerifyClick. unbind undoes all of this and may run only
 * once.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ModPhoneStepOneActivity_ViewBinding<T extends ModPhoneStepOneActivity> implements Unbinder {
  protected T target;

  private View verifyView;

  public ModPhoneStepOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mPhoneEditView = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditView'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_verify, "field 'mVerifyView' and method 'onVerifyClick'");
    target.mVerifyView = finder.castView(view, R.id.tv_verify, "field 'mVerifyView'", TextView.class);
    // Kept so unbind can still detach the click listener after the activity's field has been
    // cleared.
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneView = null;
    target.mPhoneEditView = null;
    target.mVerifyView = null;

    verifyView.setOnClickListener(null);
    verifyView = null;

    this.target = null;
  }
}
