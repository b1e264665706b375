/*
 * Looks up the three required text views and the delete view in the source and assigns them to the
 * activity. Delete clicks go to onDeleteClick through a debouncing listener. The delete view is
 * kept so unbind can detach its listener. unbind nulls the fields and may be called only once.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

@SuppressWarnings("unchecked")
public class BankCardDetailActivity_ViewBinding<T extends BankCardDetailActivity> implements
    Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the delete view.
   */
  private View view2131427520;

  public BankCardDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mBankNameView = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankNameView'", TextView.class);
    target.mCardNumberView = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mCardNumberView'", TextView.class);
    target.mAccountNameView = finder.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mAccountNameView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClick'");
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankNameView = null;
    target.mCardNumberView = null;
    target.mAccountNameView = null;

    view2131427520.setOnClickListener(null);
    view2131427520 = null;

    this.target = null;
  }
}
