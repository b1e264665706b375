/*
 * Wires WithdrawActivity's annotated fields and click handlers. The constructor finds each
 * required view in source, casts it to the field's type, stores it on the target, and attaches
 * debounced click listeners that call onDetailClick, onChooseBankCardClick and onWithDrawClick.
 * unbind reverses this once by clearing the fields and listeners; a second call throws.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.ChooseBankView;

// Generated code from Butter Knife. Do not modify!
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Details button view, kept so unbind can remove its listener.
   */
  private View view2131427810;

  /**
   * Bank card row view. It has a click handler but no field in the activity, so this reference is
   * what unbind uses to detach it.
   */
  private View view2131427725;

  /**
   * Confirm button view, kept so unbind can remove its listener.
   */
  private View view2131427727;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // iv_right_func serves both a field and a click method, so it is found once and then cast to
    // ImageView for the field.
    target.mRightFuncView = finder.castView(view = finder.findRequiredView(source, R.id.iv_right_func, "field 'mRightFuncView' and method 'onDetailClick'"), R.id.iv_right_func, "field 'mRightFuncView'", ImageView.class);
    view2131427810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    target.mYueView = finder.findRequiredViewAsType(source, R.id.tv_yu, "field 'mYueView'", TextView.class);
    target.mChooseTextView = finder.findRequiredViewAsType(source, R.id.tv_choose, "field 'mChooseTextView'", TextView.class);
    target.mWithdrawMoneyView = finder.findRequiredViewAsType(source, R.id.et_money, "field 'mWithdrawMoneyView'", EditText.class);
    target.mMoneyResultView = finder.findRequiredViewAsType(source, R.id.tv_daozhang_money, "field 'mMoneyResultView'", TextView.class);
    target.mChooseBankView = finder.findRequiredViewAsType(source, R.id.cbv_choose_bank, "field 'mChooseBankView'", ChooseBankView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_bank_card, "method 'onChooseBankCardClick'");
    view2131427725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseBankCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_confirm, "method 'onWithDrawClick'");
    view2131427727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is set to null at the end, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightFuncView = null;
    target.mYueView = null;
    target.mChooseTextView = null;
    target.mWithdrawMoneyView = null;
    target.mMoneyResultView = null;
    target.mChooseBankView = null;

    view2131427810.setOnClickListener(null);
    view2131427810 = null;
    view2131427725.setOnClickListener(null);
    view2131427725 = null;
    view2131427727.setOnClickListener(null);
    view2131427727 = null;

    this.target = null;
  }
}
