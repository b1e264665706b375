/*
 * Fills the four view fields of a RebateDetailAdapter.ViewHolder when it is built, and unbind
 * later nulls those same fields and forgets the holder. Each call to bind therefore pairs with at
 * most one successful unbind.
 */
package com.elrenor.zxt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * 类{@link com.elrenor.zxt.adapter.RebateDetailAdapter.ViewHolder}的注解，初始化视图
 */
public class RebateDetailAdapter$ViewHolder_ViewBinding<T extends RebateDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a row layout missing any of iv_type, tv_name, tv_time or tv_price
   * fails here, before getView can touch a null field.
   */
  public RebateDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTypeImageView = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mTypeImageView'", ImageView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mTimeView = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeImageView = null;
    target.mNameView = null;
    target.mTimeView = null;
    target.mPriceView = null;

    this.target = null;
  }
}
