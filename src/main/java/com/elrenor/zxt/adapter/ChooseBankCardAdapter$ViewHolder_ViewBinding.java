/*
 * Puts a bank card row's two TextViews into the holder when constructed, and sets them back to
 * null on unbind. After that, the holder's fields stay null.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class ChooseBankCardAdapter$ViewHolder_ViewBinding<T extends ChooseBankCardAdapter.ViewHolder> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so a null here marks the binding as cleared.
   */
  protected T target;

  public ChooseBankCardAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBankView = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'mBankView'", TextView.class);
    target.mCardNumberView = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mCardNumberView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankView = null;
    target.mCardNumberView = null;

    this.target = null;
  }
}
