package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.MarkStarView;

/**
 * Fills the ten view fields of a ProductListAdapter.ViewHolder from a list_item_product row and
 * nulls them again on unbind. The constructor looks up each id in source and casts the view to the
 * field's type, including MarkStarView for the rating. unbind clears the same fields and then
 * target, so a second call throws.
 */
public class ProductListAdapter$ViewHolder_ViewBinding<T extends ProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is missing, so the
    // layout must define all ten ids.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mNameView'", TextView.class);
    target.mConsumeCountView = finder.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'mConsumeCountView'", TextView.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mCommentCountView = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountView'", TextView.class);
    target.mDistanceView = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceView'", TextView.class);
    target.mConsumePerPersonView = finder.findRequiredViewAsType(source, R.id.tv_consume_per, "field 'mConsumePerPersonView'", TextView.class);
    // ProductListAdapter.getView fills or hides each of the three coupon views separately.
    target.mCouponJianView = finder.findRequiredViewAsType(source, R.id.tv_coupon_jian, "field 'mCouponJianView'", TextView.class);
    target.mCouponTuanView = finder.findRequiredViewAsType(source, R.id.tv_coupon_tuan, "field 'mCouponTuanView'", TextView.class);
    target.mCouponQuanView = finder.findRequiredViewAsType(source, R.id.tv_coupon_quan, "field 'mCouponQuanView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mConsumeCountView = null;
    target.mStarView = null;
    target.mCommentCountView = null;
    target.mDistanceView = null;
    target.mConsumePerPersonView = null;
    target.mCouponJianView = null;
    target.mCouponTuanView = null;
    target.mCouponQuanView = null;

    // Nulling target here is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
