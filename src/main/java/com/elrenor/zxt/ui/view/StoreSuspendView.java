/*
 * Shows a floating card for one map shop from a MapItem. setData copies the item's picture, name,
 * address, counts, coupon badges and star rating into the bound views and remembers the item. Taps
 * on the card open that shop's page, and taps on the rl_navigation area start navigation to its
 * coordinates. Both handlers read the remembered item and do nothing until setData has received a
 * non-null item.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.model.product.MapItem;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

/**
 * Description：地图商铺浮动信息
 */
public class StoreSuspendView extends RelativeLayout {
    private static final String TAG = StoreSuspendView.class.getSimpleName();

    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_title)
    TextView mStoreNameView;
    @BindView(R.id.iv_coupon_jian)
    ImageView mCouponJianView;
    @BindView(R.id.iv_coupon_tuan)
    ImageView mCouponTuanView;
    @BindView(R.id.iv_coupon_quan)
    ImageView mCouponQuanView;
    @BindView(R.id.v_star)
    MarkStarView mStarView;
    @BindView(R.id.tv_address)
    TextView mAddressView;
    @BindView(R.id.tv_consume_per_person)
    TextView mConsumePerPersonView;
    @BindView(R.id.tv_consume_count)
    TextView mConsumeCountView;
    @BindView(R.id.tv_comment_count)
    TextView mCommentCountView;

    /**
     * Set only by setData with a non-null item and read by both click handlers; a later call with
     * null keeps the previous item.
     */
    private MapItem mStoreItem;

    public StoreSuspendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public StoreSuspendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_storm_pop, this);
        ButterKnife.bind(this);
        // This listener covers the card as a whole, but rl_navigation has its own listener, so
        // taps there go to onDaoHangClick instead.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStoreItem != null) {
                    JumpUtil.jumpToShopPage(getContext(), mStoreItem.shopId, mStoreItem.shopName);
                }
            }
        });
    }

    public void setData(MapItem item) {
        if (item != null) {
            mStoreItem = item;
            mImageView.setImageURI(item.image);
            // Sets the height from the width at a 4:3 ratio, so an image 120px wide is drawn 90px
            // tall.
            mImageView.setAspectRatio(4.0f / 3.0f);
            mStoreNameView.setText(item.shopName);
            mAddressView.setText(item.address);
            mConsumePerPersonView.setText(getContext().getString(
                    R.string.consume_per_person, item.avgPrice));
            mConsumeCountView.setText(getContext().getString(R.string.consume_count, item.saleNum));
            mCommentCountView.setText(getContext().getString(R.string.comment_count, item.mark));
            // Each coupon badge is shown only when its object is present and its matching Exist
            // value converts to 0. Every other case hides the badge, so a card that is filled
            // again never keeps a stale one.
            if (item.jian != null && NumberUtil.getInteger(item.jianExist) == 0) {
                mCouponJianView.setVisibility(VISIBLE);
            }
            else {
                mCouponJianView.setVisibility(GONE);
            }
            // The tuan badge also needs a non-empty list whose first entry has a non-null title.
            if (item.tuan != null && !item.tuan.isEmpty() && item.tuan.get(0).title != null
                && NumberUtil.getInteger(item.tuanExist) == 0) {
                mCouponTuanView.setVisibility(VISIBLE);
            }
            else {
                mCouponTuanView.setVisibility(GONE);
            }
            if (item.quan != null && NumberUtil.getInteger(item.quanExist) == 0) {
                mCouponQuanView.setVisibility(VISIBLE);
            }
            else {
                mCouponQuanView.setVisibility(GONE);
            }
            // MarkStarView turns negative values into zero and fills at most five stars, so
            // ratings outside that range still draw five images.
            mStarView.setStar(NumberUtil.getInteger(item.star, 0));
        }
    }

    @OnClick(R.id.rl_navigation)
    void onDaoHangClick() {
        if (mStoreItem != null) {
            // NumberUtil converts the stored latitude and longitude to doubles before passing them
            // to the navigation helper.
            ExtendUtil.navigate(getContext(),
                NumberUtil.getDouble(mStoreItem.lat), NumberUtil.getDouble(mStoreItem.lang));
        }
    }
}
