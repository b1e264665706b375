/*
 * Connects ShopDetailActivity to its layout. The constructor looks up each view by id in source
 * through the Finder and stores it in the activity's package-visible fields. For the eight
 * clickable ids it also installs a listener that forwards to target.onClick. The clickable views
 * are kept in private fields here, including three that have no activity field, so unbind can
 * detach their listeners. unbind reverses all of this and clears target, so a second call throws.
 */
package com.elrenor.zxt.ui.activity.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.CustomListView;

// Generated code from Butter Knife. Do not modify!
public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind clears it, and that is how repeated unbinding is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View collectView;

  private View imageClickView;

  private View orderClickView;

  private View receiveCouponView;

  private View moreMarkClickView;

  /**
   * tv_back, rl_phone_call and ll_shop_detail_info have only a listener and no activity field, so
   * these references are the only handle on them.
   */
  private View backView;

  private View phoneCallView;

  private View shopDetailInfoView;

  public ShopDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the described field when the id is missing
    // or the view has another type. Layout mismatches therefore show up at bind time rather than
    // as later nulls.
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    // Views bound to both a field and onClick are found once as plain Views, then cast for the
    // field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mCollectView' and method 'onClick'");
    target.mCollectView = finder.castView(view, R.id.tv_collect, "field 'mCollectView'", TextView.class);
    collectView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable post
    // is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPicCountTextView = finder.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mPicCountTextView'", TextView.class);
    target.mSoldNumView = finder.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderView' and method 'onClick'");
    target.mOrderView = finder.castView(view, R.id.tv_order, "field 'mOrderView'", TextView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View fields are assigned without a cast.
    target.mCouponJianDividerView = finder.findRequiredView(source, R.id.v_divider_top, "field 'mCouponJianDividerView'");
    target.mCouponJianView = finder.findRequiredView(source, R.id.rl_coupon_jian, "field 'mCouponJianView'");
    target.mCouponJianTextView = finder.findRequiredViewAsType(source, R.id.tv_coupon_jian, "field 'mCouponJianTextView'", TextView.class);
    target.mCouponTuanDividerView = finder.findRequiredView(source, R.id.v_divider_quan, "field 'mCouponTuanDividerView'");
    target.mCouponTuanView = finder.findRequiredView(source, R.id.rl_coupon_quan, "field 'mCouponTuanView'");
    target.mCouponTuanTextView = finder.findRequiredViewAsType(source, R.id.tv_coupon_quan, "field 'mCouponTuanTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_receive_coupon, "field 'mCouponReceiveView' and method 'onClick'");
    target.mCouponReceiveView = finder.castView(view, R.id.tv_receive_coupon, "field 'mCouponReceiveView'", TextView.class);
    receiveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShopNameView = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameView'", TextView.class);
    target.mConsumePerView = finder.findRequiredViewAsType(source, R.id.tv_consume_per_person, "field 'mConsumePerView'", TextView.class);
    target.mAddressView = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressView'", TextView.class);
    target.mOpenTimeView = finder.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mOpenTimeView'", TextView.class);
    target.mDistanceView = finder.findRequiredViewAsType(source, R.id.tv_distance_me, "field 'mDistanceView'", TextView.class);
    target.mActivityView = finder.findRequiredView(source, R.id.layout_shop_activity, "field 'mActivityView'");
    target.mActivityListView = finder.findRequiredViewAsType(source, R.id.vglv_activity, "field 'mActivityListView'", CustomListView.class);
    target.mUserMarkView = finder.findRequiredView(source, R.id.layout_shop_user_remark, "field 'mUserMarkView'");
    target.mUserMarkListView = finder.findRequiredViewAsType(source, R.id.vglv_user_mark, "field 'mUserMarkListView'", CustomListView.class);
    // mMoreMarkView is a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.rl_more_mark, "field 'mMoreMarkView' and method 'onClick'");
    target.mMoreMarkView = view;
    moreMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendView = finder.findRequiredView(source, R.id.layout_shop_recommend, "field 'mRecommendView'");
    target.mRecommendListView = finder.findRequiredViewAsType(source, R.id.vglv_recommend, "field 'mRecommendListView'", CustomListView.class);
    // This id has no activity field; only the listener is set.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_call, "method 'onClick'");
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_detail_info, "method 'onClick'");
    shopDetailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity drop its view references once it is unbound.
    target.mTitleView = null;
    target.mCollectView = null;
    target.mImageView = null;
    target.mPicCountTextView = null;
    target.mSoldNumView = null;
    target.mOrderView = null;
    target.mCouponJianDividerView = null;
    target.mCouponJianView = null;
    target.mCouponJianTextView = null;
    target.mCouponTuanDividerView = null;
    target.mCouponTuanView = null;
    target.mCouponTuanTextView = null;
    target.mCouponReceiveView = null;
    target.mShopNameView = null;
    target.mConsumePerView = null;
    target.mAddressView = null;
    target.mOpenTimeView = null;
    target.mDistanceView = null;
    target.mActivityView = null;
    target.mActivityListView = null;
    target.mUserMarkView = null;
    target.mUserMarkListView = null;
    target.mMoreMarkView = null;
    target.mRecommendView = null;
    target.mRecommendListView = null;

    // Each listener is removed before its reference is dropped, which breaks the link from the
    // view back to the target.
    collectView.setOnClickListener(null);
    collectView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    receiveCouponView.setOnClickListener(null);
    receiveCouponView = null;
    moreMarkClickView.setOnClickListener(null);
    moreMarkClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    shopDetailInfoView.setOnClickListener(null);
    shopDetailInfoView = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
