/*
 * Connects a StoreSuspendView to its inflated layout: the constructor looks up ten views by id in
 * source, stores them in the target's fields, and makes the rl_navigation view call
 * target.onDaoHangClick(). unbind() nulls every field, removes that listener and drops the target,
 * and it can be called only once.
 */
package com.elrenor.zxt.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class StoreSuspendView_ViewBinding<T extends StoreSuspendView> implements Unbinder {
  protected T target;

  /**
   * The rl_navigation view has no field on the target, so this reference is the only way unbind()
   * can reach it to remove its listener.
   */
  private View navigationView;

  public StoreSuspendView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mStoreNameView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mStoreNameView'", TextView.class);
    target.mCouponJianView = finder.findRequiredViewAsType(source, R.id.iv_coupon_jian, "field 'mCouponJianView'", ImageView.class);
    target.mCouponTuanView = finder.findRequiredViewAsType(source, R.id.iv_coupon_tuan, "field 'mCouponTuanView'", ImageView.class);
    target.mCouponQuanView = finder.findRequiredViewAsType(source, R.id.iv_coupon_quan, "field 'mCouponQuanView'", ImageView.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mAddressView = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressView'", TextView.class);
    target.mConsumePerPersonView = finder.findRequiredViewAsType(source, R.id.tv_consume_per_person, "field 'mConsumePerPersonView'", TextView.class);
    target.mConsumeCountView = finder.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'mConsumeCountView'", TextView.class);
    target.mCommentCountView = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountView'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_navigation, "method 'onDaoHangClick'");
    navigationView = view;
    // The debouncing listener is used so that a burst of taps delivered together triggers
    // navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaoHangClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target null and throws, because the fields have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mStoreNameView = null;
    target.mCouponJianView = null;
    target.mCouponTuanView = null;
    target.mCouponQuanView = null;
    target.mStarView = null;
    target.mAddressView = null;
    target.mConsumePerPersonView = null;
    target.mConsumeCountView = null;
    target.mCommentCountView = null;

    // The anonymous listener captures the target, so it must be removed; otherwise this view would
    // keep the cleared StoreSuspendView reachable.
    navigationView.setOnClickListener(null);
    navigationView = null;

    this.target = null;
  }
}
