/*
 * Fills the eight view fields of an OrderListAdapter.ViewHolder from its row and clears them again
 * on unbind. The constructor looks each view up by id in source and casts it to the field's type.
 * unbind nulls the same fields and then drops target, so it can succeed only once.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class OrderListAdapter$ViewHolder_ViewBinding<T extends OrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing, so every id
    // here must exist in list_item_order.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mTotalCountView = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mTotalCountView'", TextView.class);
    target.mTotalPriceView = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceView'", TextView.class);
    target.mOrderTimeView = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTimeView'", TextView.class);
    target.mStatusView = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
    target.mCancelView = finder.findRequiredViewAsType(source, R.id.tv_action_left, "field 'mCancelView'", TextView.class);
    target.mActionView = finder.findRequiredViewAsType(source, R.id.tv_action_right, "field 'mActionView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mTotalCountView = null;
    target.mTotalPriceView = null;
    target.mOrderTimeView = null;
    target.mStatusView = null;
    target.mCancelView = null;
    target.mActionView = null;

    this.target = null;
  }
}
