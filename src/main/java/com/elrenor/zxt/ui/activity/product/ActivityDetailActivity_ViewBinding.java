/*
 * Looks up each view that ActivityDetailActivity needs through the Finder, stores it in the
 * activity's fields, and wires seven clickable views to the activity's onClick. The findRequired
 * calls fail when a view is absent, and the quoted text names the field or method affected. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * nulls every field it set on the target and can run only once.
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
import com.elrenor.zxt.ui.view.ActivityDetailView;

public class ActivityDetailActivity_ViewBinding<T extends ActivityDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * These click-view references exist only so that unbind can remove their listeners.
   */
  private View imageClickView;

  private View backClickView;

  private View orderClickView;

  private View collectClickView;

  private View moreMarkClickView;

  private View phoneCallClickView;

  private View shopDetailClickView;

  public ActivityDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the field and
    // the listener share the same instance.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mCollectView' and method 'onClick'");
    target.mCollectView = finder.castView(view, R.id.tv_collect, "field 'mCollectView'", TextView.class);
    collectClickView = view;
    // Each click is forwarded to the activity's single onClick. The debouncing listener drops
    // rapid repeat clicks across bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no cast, since the activity only toggles its visibility.
    target.mTotalPicViwe = finder.findRequiredView(source, R.id.rl_total_pic, "field 'mTotalPicViwe'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityNameView = finder.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityNameView'", TextView.class);
    target.mPicCountTextView = finder.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mPicCountTextView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mPriceOriginView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mPriceOriginView'", TextView.class);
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
    target.mShopNameView = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameView'", TextView.class);
    target.mShopAddressView = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mShopAddressView'", TextView.class);
    target.mActivityDetailView = finder.findRequiredViewAsType(source, R.id.v_activity_detail, "field 'mActivityDetailView'", ActivityDetailView.class);
    target.mBuyNoticeView = finder.findRequiredView(source, R.id.layout_buy_notice, "field 'mBuyNoticeView'");
    target.mValidDateView = finder.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mValidDateView'", TextView.class);
    target.mUseTimeView = finder.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mUseTimeView'", TextView.class);
    target.mBuyNoticeListView = finder.findRequiredViewAsType(source, R.id.vglv_buy_notice, "field 'mBuyNoticeListView'", CustomListView.class);
    target.mUserMarkView = finder.findRequiredView(source, R.id.layout_shop_user_remark, "field 'mUserMarkView'");
    target.mUserMarkListView = finder.findRequiredViewAsType(source, R.id.vglv_user_mark, "field 'mUserMarkListView'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.rl_more_mark, "field 'mMoreMarkView' and method 'onClick'");
    target.mMoreMarkView = view;
    moreMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendView = finder.findRequiredView(source, R.id.layout_shop_activity, "field 'mRecommendView'");
    target.mRecommendListView = finder.findRequiredViewAsType(source, R.id.vglv_activity, "field 'mRecommendListView'", CustomListView.class);
    // tv_back, rl_phone_call and ll_shop_detail_info have no field on the activity, so only a
    // listener is attached and the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_call, "method 'onClick'");
    phoneCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_detail_info, "method 'onClick'");
    shopDetailClickView = view;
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mCollectView = null;
    target.mTotalPicViwe = null;
    target.mImageView = null;
    target.mActivityNameView = null;
    target.mPicCountTextView = null;
    target.mPriceView = null;
    target.mPriceOriginView = null;
    target.mSoldNumView = null;
    target.mOrderView = null;
    target.mShopNameView = null;
    target.mShopAddressView = null;
    target.mActivityDetailView = null;
    target.mBuyNoticeView = null;
    target.mValidDateView = null;
    target.mUseTimeView = null;
    target.mBuyNoticeListView = null;
    target.mUserMarkView = null;
    target.mUserMarkListView = null;
    target.mMoreMarkView = null;
    target.mRecommendView = null;
    target.mRecommendListView = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    moreMarkClickView.setOnClickListener(null);
    moreMarkClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    phoneCallClickView.setOnClickListener(null);
    phoneCallClickView = null;
    shopDetailClickView.setOnClickListener(null);
    shopDetailClickView = null;

    // Clearing target last makes any further unbind fail the check above.
    this.target = null;
  }
}
