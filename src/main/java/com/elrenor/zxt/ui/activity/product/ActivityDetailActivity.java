/*
 * Shows the detail page of one product activity, identified by the product id and name passed in
 * the launching Intent. initData requests the detail once. On success the response is stored in
 * mActivityData and spread over five bind methods: price and shop info, package contents, purchase
 * notes, user comments and recommended activities, with most of them hiding their section when its
 * data is absent. A null response or a request error shows a load-failure toast and closes the
 * page. Clicks go through onClick to booking, phone call, map, remarks or the collect toggle, and
 * most of these branches do nothing until mActivityData has loaded.
 */
package com.elrenor.zxt.ui.activity.product;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ActivityRecommendActivityAdapter;
import com.elrenor.zxt.adapter.BuyNoticeAdapter;
import com.elrenor.zxt.adapter.UserRemarkAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.CollectActivityData;
import com.elrenor.zxt.model.product.ShopActivityData;
import com.elrenor.zxt.model.request.CollectActivityInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.activity.book.ActivityBookActivity;
import com.elrenor.zxt.ui.common.view.CustomListView;
import com.elrenor.zxt.ui.view.ActivityDetailView;
import com.elrenor.zxt.utils.DataStructureConvertUtil;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class ActivityDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_collect)
    TextView mCollectView;
    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_activity_name)
    TextView mActivityNameView;
    @BindView(R.id.tv_pic_total)
    TextView mPicCountTextView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_price_origin)
    TextView mPriceOriginView;
    @BindView(R.id.tv_sold_num)
    TextView mSoldNumView;
    @BindView(R.id.tv_order)
    TextView mOrderView;
    @BindView(R.id.rl_total_pic)
    View mTotalPicViwe;
    @BindView(R.id.tv_shop_name)
    TextView mShopNameView;
    @BindView(R.id.tv_address)
    TextView mShopAddressView;

    @BindView(R.id.v_activity_detail)
    ActivityDetailView mActivityDetailView;

    @BindView(R.id.layout_buy_notice)
    View mBuyNoticeView;
    @BindView(R.id.tv_valid_date)
    TextView mValidDateView;
    @BindView(R.id.tv_use_time)
    TextView mUseTimeView;
    @BindView(R.id.vglv_buy_notice)
    CustomListView mBuyNoticeListView;

    @BindView(R.id.layout_shop_user_remark)
    View mUserMarkView;
    @BindView(R.id.vglv_user_mark)
    CustomListView mUserMarkListView;

    @BindView(R.id.rl_more_mark)
    View mMoreMarkView;

    @BindView(R.id.layout_shop_activity)
    View mRecommendView;
    @BindView(R.id.vglv_activity)
    CustomListView mRecommendListView;

    /**
     * Both are read from the Intent in getIntentData; initContentView shows mProductName as a
     * provisional title, so it depends on getIntentData having run first. mProductId keys each
     * request made here.
     */
    private String mProductId;
    private String mProductName;

    /**
     * Null until the detail request succeeds. The click branches and collect check it before use,
     * except rl_more_mark, which does not read it. updateCollectView does not check it and is only
     * called once it is set.
     */
    private ShopActivityData mActivityData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductId = getIntent().getStringExtra(IntentConstant.PRODUCT_ID);
        mProductName = getIntent().getStringExtra(IntentConstant.PRODUCT_NAME);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        mTitleView.setText(mProductName);
        // Fixes the main image to the shop-detail aspect ratio before any image URI arrives.
        mImageView.setAspectRatio(GlobalConstant.ImageRatio.SHOP_DETAIL_IMAGE);
        // The picture-count row stays hidden, even though bindBasicData still fills its text.
        mTotalPicViwe.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        showLoadingDialog();
    }

    private void loadData() {
        Call<BaseResponse<ShopActivityData>> call = RequestUtil.getApiService().getActivityDetailData(mProductId);
        call.enqueue(new BasesCallBack<ShopActivityData>() {
            @Override
            protected void onSuccess(ShopActivityData data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null) {
                    // A null body goes the same way as an error: failure toast, then the page
                    // closes.
                    onError(null, null);
                } else {
                    mActivityData = data;
                    bindBasicData();
                    bindActivityDetailData();
                    bindNoticeData();
                    bindUserRemarkData();
                    bindRecommendData();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(ActivityDetailActivity.this, R.string.load_fail_message);
                finish();
                dismissProgressDialog();
            }
        });
    }

    private void bindBasicData() {
        if (mActivityData != null) {
            // When isFirstOrder parses to 0, presentPrice is overwritten with firstPrice. The
            // shown price and the PRICE extra sent to booking then both use the first-order price.
            if (NumberUtil.getInteger(mActivityData.isFirstOrder) == 0) {
                mActivityData.presentPrice = mActivityData.firstPrice;
            }

            mTitleView.setText(mActivityData.title);
            // Picks the collect label and icon from the collected value just received.
            updateCollectView();
            mImageView.setImageURI(mActivityData.image);
            mActivityNameView.setText(mActivityData.description);
            mPriceView.setText(getString(R.string.price, mActivityData.presentPrice));

            // ORs the strike-through flag into the existing paint flags, so the other flags on the
            // original-price text are kept.
            mPriceOriginView.getPaint().setFlags(mPriceOriginView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mPriceOriginView.setText(getString(R.string.price, mActivityData.originPrice));

            // Both counts are formatted through string resources that take the raw values as
            // arguments.
            mPicCountTextView.setText(getString(R.string.zhang_count, mActivityData.imageTotal));
            mSoldNumView.setText(getString(R.string.sold_num, mActivityData.saleNum));

            mShopNameView.setText(mActivityData.shopName);
            mShopAddressView.setText(mActivityData.address);
        }
    }

    private void bindNoticeData() {
        if (mActivityData == null) {
            mBuyNoticeView.setVisibility(View.GONE);
        } else {
            mBuyNoticeView.setVisibility(View.VISIBLE);
            mValidDateView.setText(mActivityData.timeValidDesc);
            mUseTimeView.setText(mActivityData.timeRange);

            BuyNoticeAdapter adapter = new BuyNoticeAdapter(this);
            // The rule list is converted to plain strings before the adapter gets it.
            adapter.setData(DataStructureConvertUtil.convertRuleToString(mActivityData.ruleList));
            mBuyNoticeListView.setAdapter(adapter);
        }
    }

    private void bindActivityDetailData() {
        // Only a null taocanList hides the section; remarkList is passed through as it stands,
        // even when null.
        if (mActivityData == null || mActivityData.taocanList == null) {
            mActivityDetailView.setVisibility(View.GONE);
        } else {
            mActivityDetailView.setVisibility(View.VISIBLE);
            mActivityDetailView.setActivityData(mActivityData.taocanList);
            mActivityDetailView.setExtraData(mActivityData.remarkList);
        }
    }

    private void bindUserRemarkData() {
        // A null or empty comment list hides both the section header and its list.
        if (mActivityData == null || mActivityData.commentVOs == null || mActivityData.commentVOs.isEmpty()) {
            mUserMarkView.setVisibility(View.GONE);
            mUserMarkListView.setVisibility(View.GONE);
        } else {
            mUserMarkView.setVisibility(View.VISIBLE);
            UserRemarkAdapter adapter = new UserRemarkAdapter(this);
            adapter.setData(mActivityData.commentVOs);
            mUserMarkListView.setAdapter(adapter);
        }
    }

    private void bindRecommendData() {
        // The checks short-circuit in order, so a null otherActivity never reaches its dataList.
        if (mActivityData == null || mActivityData.otherActivity == null || mActivityData.otherActivity.dataList == null ||
                mActivityData.otherActivity.dataList.isEmpty()) {
            mRecommendView.setVisibility(View.GONE);
        } else {
            mRecommendView.setVisibility(View.VISIBLE);
            mRecommendListView.setVisibility(View.VISIBLE);
            ActivityRecommendActivityAdapter adapter = new ActivityRecommendActivityAdapter(this);
            adapter.setData(mActivityData.otherActivity.dataList);
            // The adapter is also the item-click listener, so taps on recommended activities are
            // handled by the adapter.
            mRecommendListView.setOnItemClickListener(adapter);
            mRecommendListView.setAdapter(adapter);
        }
    }

    /**
     * One handler for seven views. tv_back has no case of its own and falls to default, which
     * passes it to BaseActivity.onClick.
     */
    @OnClick({R.id.iv_image, R.id.tv_order, R.id.rl_phone_call, R.id.tv_collect,
            R.id.ll_shop_detail_info, R.id.rl_more_mark, R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                // The login check runs first. Booking receives the shop id, product id and name,
                // and presentPrice, which bindBasicData may already have replaced with firstPrice.
                if (ExtendUtil.checkLogin(this) && mActivityData != null) {
                    Intent intent = new Intent(this, ActivityBookActivity.class);
                    intent.putExtra(IntentConstant.SHOP_ID, mActivityData.shopId);
                    intent.putExtra(IntentConstant.PRODUCT_ID, mProductId);
                    intent.putExtra(IntentConstant.PRODUCT_NAME, mProductName);
                    intent.putExtra(IntentConstant.PRICE, mActivityData.presentPrice);
                    startActivity(intent);
                }
                break;
            // Image taps are bound but deliberately do nothing here.
            case R.id.iv_image:
                break;
            case R.id.rl_phone_call:
                if (mActivityData != null && !TextUtils.isEmpty(mActivityData.phone)) {
                    ExtendUtil.makePhoneCall(this, mActivityData.phone);
                }
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.ll_shop_detail_info:
                if (mActivityData != null) {
                    // Opens the map labelled with the product name at the activity's lat and lang
                    // values.
                    JumpUtil.jumpToMap(this, mProductName, mActivityData.lat, mActivityData.lang);
                }
                break;
            case R.id.rl_more_mark:
                // Needs only mProductId, so it works even before the detail has loaded.
                JumpUtil.jumpToProductRemark(this, mProductId, GlobalConstant.ProductType.TYPE_ACTIVITY);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Toggles the collected state. When collected parses to 0, COLLECT_CANCEL is sent; any other
     * value sends COLLECT. On success the returned status becomes the new collected value and the
     * button is redrawn, e.g. collected "0" sends a cancel, and the returned status then picks the
     * label.
     */
    private void collect() {
        if (mActivityData != null) {
            showProgressDialog();
            CollectActivityInput input = new CollectActivityInput();
            input.activityId = mProductId;
            if (NumberUtil.getInteger(mActivityData.collected) == 0) {
                input.type = GlobalConstant.CollectAction.COLLECT_CANCEL;
            } else {
                input.type = GlobalConstant.CollectAction.COLLECT;
            }

            Call<BaseResponse<CollectActivityData>> call = RequestUtil.getApiService().collectActivity(input);
            call.enqueue(new BasesCallBack<CollectActivityData>() {
                @Override
                protected void onSuccess(CollectActivityData data, boolean fromCache) {
                    dismissProgressDialog();
                    // retInfo from the callback is shown on success; a null body is then handed to
                    // onError as well.
                    DialogUtil.showShortPromptToast(ActivityDetailActivity.this, retInfo);
                    if (data == null) {
                        onError(null, null);
                    } else {
                        // Trusts the status returned by the request rather than flipping the old
                        // value locally.
                        mActivityData.collected = data.status;
                        updateCollectView();
                    }
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(ActivityDetailActivity.this, retInfo);
                }
            });
        }
    }

    /**
     * A collected value of 0 shows the collect_already label with the yishoucang icon on top; any
     * other value shows collect with shoucang. It uses the same 0 test as collect(), so the label
     * and the next action sent stay in step. It reads mActivityData without a null check.
     */
    private void updateCollectView() {
        if (NumberUtil.getInteger(mActivityData.collected) == 0) {
            mCollectView.setText(getString(R.string.collect_already));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yishoucang, 0, 0);
        } else {
            mCollectView.setText(getString(R.string.collect));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shoucang, 0, 0);
        }
    }
}
