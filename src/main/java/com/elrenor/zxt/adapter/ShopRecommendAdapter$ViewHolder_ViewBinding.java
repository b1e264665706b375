/*
 * Fills the seven view fields of a ShopRecommendAdapter.ViewHolder, including its MarkStarView,
 * when it is built, and unbind later nulls the same fields and forgets the holder.
 * findRequiredViewAsType both finds each view and checks its type, so a wrong view class under an
 * id fails at binding rather than when getView uses it.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.MarkStarView;

/**
 * 类{@link com.elrenor.zxt.adapter.ShopRecommendAdapter.ViewHolder}的注解，初始化视图
 */
public class ShopRecommendAdapter$ViewHolder_ViewBinding<T extends ShopRecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of another type among the seven fails construction, with the message
   * naming the field.
   */
  public ShopRecommendAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mNameView'", TextView.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mConsumePerPersonView = finder.findRequiredViewAsType(source, R.id.tv_consume_per_person, "field 'mConsumePerPersonView'", TextView.class);
    target.mConsumeCountView = finder.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'mConsumeCountView'", TextView.class);
    target.mCommentCountView = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountView'", TextView.class);
    target.mDistanceView = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag, so after this check every field is nulled
    // and the flag cleared; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mStarView = null;
    target.mConsumePerPersonView = null;
    target.mConsumeCountView = null;
    target.mCommentCountView = null;
    target.mDistanceView = null;

    this.target = null;
  }
}
