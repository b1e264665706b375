/*
 * Fills the four view fields of a PayTypeAdapter.ViewHolder from its row by id and type, and nulls
 * them on unbind. Each lookup throws, naming the quoted field, if the id is absent from the row.
 * unbind throws on a second call because target is already cleared.
 */
package com.elrenor.zxt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class PayTypeAdapter$ViewHolder_ViewBinding<T extends PayTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PayTypeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPayTypeImageView = finder.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'mPayTypeImageView'", ImageView.class);
    target.mPayTypeTextView = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mPayTypeTextView'", TextView.class);
    target.mPayTypeTipsView = finder.findRequiredViewAsType(source, R.id.tv_pay_type_tips, "field 'mPayTypeTipsView'", TextView.class);
    target.mPaySelectView = finder.findRequiredViewAsType(source, R.id.iv_pay_type_select, "field 'mPaySelectView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayTypeImageView = null;
    target.mPayTypeTextView = null;
    target.mPayTypeTipsView = null;
    target.mPaySelectView = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
