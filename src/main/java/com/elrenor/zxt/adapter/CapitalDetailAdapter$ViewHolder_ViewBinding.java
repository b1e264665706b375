/*
 * Binding object for a capital detail row holder. It finds the type icon, name, time and price
 * views in the row by id, and unbind clears them. A missing id or wrong view type makes the lookup
 * fail.
 */
package com.elrenor.zxt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class CapitalDetailAdapter$ViewHolder_ViewBinding<T extends CapitalDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CapitalDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTypeImageView = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mTypeImageView'", ImageView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeImageView = null;
    target.mNameView = null;
    target.mTimeView = null;
    target.mPriceView = null;

    this.target = null;
  }
}
