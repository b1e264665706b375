/*
 * Shows one shop's detail page. The id and name from the launching intent drive a single
 * shop-detail request, and its result is kept in mDetailData. That result is then fanned out to
 * bind methods for the header, the discount rows, the shop info, the activity list, the user
 * remarks and the nearby shops. Click handling, the coupon flow and the collect flow all read
 * mDetailData and update it in place, and are guarded until the load succeeds. The coupon dialog
 * calls back into onCouponReceive, which marks the ticket as received and redraws the button;
 * collect sends the opposite of the current favorite state and stores the returned status.
 */
package com.elrenor.zxt.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ShopActivityAdapter;
import com.elrenor.zxt.adapter.ShopRecommendAdapter;
import com.elrenor.zxt.adapter.UserRemarkAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.CouponItem;
import com.elrenor.zxt.model.product.CollectActivityData;
import com.elrenor.zxt.model.product.ShopDetailData;
import com.elrenor.zxt.model.request.CollectShopInput;
import com.elrenor.zxt.model.request.CouponReceiveInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.activity.book.ProductBookActivity;
import com.elrenor.zxt.ui.common.dialog.CouponReceiveDialog;
import com.elrenor.zxt.ui.common.view.CustomListView;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.MapUtil;
import com.elrenor.zxt.utils.NumberUtil;

import java.text.DecimalFormat;

import retrofit2.Call;

/**
 * Implements OnCouponReceiveListener so the lazily built CouponReceiveDialog can hand the chosen
 * coupon back to onCouponReceive.
 */
public class ShopDetailActivity extends BaseActivity implements CouponReceiveDialog.OnCouponReceiveListener {

    private static final String TAG = ShopDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_collect)
    TextView mCollectView;

    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_pic_total)
    TextView mPicCountTextView;

    @BindView(R.id.tv_sold_num)
    TextView mSoldNumView;

    @BindView(R.id.tv_order)
    TextView mOrderView;

    @BindView(R.id.v_divider_top)
    View mCouponJianDividerView;
    @BindView(R.id.rl_coupon_jian)
    View mCouponJianView;
    @BindView(R.id.tv_coupon_jian)
    TextView mCouponJianTextView;
    @BindView(R.id.v_divider_quan)
    View mCouponTuanDividerView;
    @BindView(R.id.rl_coupon_quan)
    View mCouponTuanView;
    @BindView(R.id.tv_coupon_quan)
    TextView mCouponTuanTextView;
    @BindView(R.id.tv_receive_coupon)
    TextView mCouponReceiveView;

    @BindView(R.id.tv_shop_name)
    TextView mShopNameView;
    @BindView(R.id.tv_consume_per_person)
    TextView mConsumePerView;
    @BindView(R.id.tv_address)
    TextView mAddressView;
    @BindView(R.id.tv_open_time)
    TextView mOpenTimeView;
    @BindView(R.id.tv_distance_me)
    TextView mDistanceView;

    @BindView(R.id.layout_shop_activity)
    View mActivityView;
    @BindView(R.id.vglv_activity)
    CustomListView mActivityListView;

    @BindView(R.id.layout_shop_user_remark)
    View mUserMarkView;
    @BindView(R.id.vglv_user_mark)
    CustomListView mUserMarkListView;
    @BindView(R.id.rl_more_mark)
    View mMoreMarkView;

    @BindView(R.id.layout_shop_recommend)
    View mRecommendView;
    @BindView(R.id.vglv_recommend)
    CustomListView mRecommendListView;

    /**
     * Shop id from the intent; it is sent with the detail, collect, album, remark and booking
     * requests.
     */
    private String mProductId;
    /**
     * Name from the intent, shown as the title until the loaded shopName replaces it, and passed
     * on to the booking and map screens.
     */
    private String mProductName;

    /**
     * Last loaded detail; null until loadData succeeds, then changed in place by the collect and
     * coupon callbacks (favorite, quan.ticketExist) so views can be redrawn without reloading.
     */
    private ShopDetailData mDetailData;
    /**
     * Created on the first tap of the receive button and reused afterwards, with this activity as
     * its listener.
     */
    private CouponReceiveDialog mReceiveDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail;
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
        // Must run before any bound field is touched; it fills the @BindView fields and wires the
        // @OnClick ids to onClick.
        ButterKnife.bind(this);
        mTitleView.setText(mProductName);
        // Fixes the image height from its width by the shop-detail ratio, so the header keeps its
        // shape before the image arrives.
        mImageView.setAspectRatio(GlobalConstant.ImageRatio.SHOP_DETAIL_IMAGE);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog is dismissed in both callbacks of loadData.
        showLoadingDialog();
        loadData();
    }

    /**
     * Shows the voucher row only when hasCoupon holds; the row text takes quan.amount and
     * quan.man, and the receive button is then redrawn from ticketExist.
     */
    private void refreshCouponReceiveView() {
        if (!hasCoupon()) {
            mCouponTuanDividerView.setVisibility(View.GONE);
            mCouponTuanView.setVisibility(View.GONE);
        } else {
            mCouponTuanDividerView.setVisibility(View.VISIBLE);
            mCouponTuanView.setVisibility(View.VISIBLE);
            mCouponTuanTextView.setText(getString(R.string.coupon_quan, mDetailData.quan.amount,
                    mDetailData.quan.man));

            updateCouponReceiveView();
        }
    }

    /**
     * The received state shows a grey label on a transparent background and drops the click
     * listener, so the button no longer opens the dialog; otherwise the orange button text and
     * colors are set.
     */
    private void updateCouponReceiveView() {
        if (hasCouponReceived()) {
            mCouponReceiveView.setText(R.string.received);
            mCouponReceiveView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mCouponReceiveView.setTextColor(getResources().getColor(R.color.gray));
            mCouponReceiveView.setOnClickListener(null);
        } else {
            mCouponReceiveView.setText(R.string.receive_coupon);
            mCouponReceiveView.setBackgroundResource(R.drawable.bg_corner_10dp_orange);
            mCouponReceiveView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void loadData() {
        Call<BaseResponse<ShopDetailData>> call = RequestUtil.getApiService().getShopDetailData(mProductId);
        call.enqueue(new BasesCallBack<ShopDetailData>() {
            @Override
            protected void onSuccess(ShopDetailData data, boolean fromCache) {
                dismissProgressDialog();
                // An empty body is treated as a failure, which shows a toast and closes the page.
                if (data == null) {
                    onError(null, null);
                } else {
                    mDetailData = data;
                    // Basic data is bound first; the other three binders each hide their section
                    // when their list is null or empty.
                    bindBasicData();
                    bindActivityData();
                    bindUserRemarkData();
                    bindRecommendData();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // Any failure ends the page, since nothing on it can be shown without mDetailData.
                DialogUtil.showShortPromptToast(ShopDetailActivity.this, R.string.load_fail_message);
                finish();
                dismissProgressDialog();
            }
        });
    }

    private void bindBasicData() {
        if (mDetailData != null) {
            // The title switches from the intent name to the server's shop name.
            mTitleView.setText(mDetailData.shopName);
            updateCollectView();

            mImageView.setImageURI(mDetailData.image);
            mPicCountTextView.setText(getString(R.string.zhang_count, mDetailData.imageTotal));

            mSoldNumView.setText(getString(R.string.sold_num, mDetailData.saleNum));

            // The discount row is shown only when jian is present and jianExist reads as 0. In
            // that case the order button reads as a preferential order, which matches the onClick
            // branch that passes jian to booking.
            if (mDetailData.jian == null || NumberUtil.getInteger(mDetailData.jianExist) != 0) {
                mOrderView.setText(R.string.make_order);
                mCouponJianDividerView.setVisibility(View.GONE);
                mCouponJianView.setVisibility(View.GONE);
            } else {
                mOrderView.setText(R.string.order_preferential);
                mCouponJianDividerView.setVisibility(View.VISIBLE);
                mCouponJianView.setVisibility(View.VISIBLE);
                mCouponJianTextView.setText(getString(R.string.coupon_jian, mDetailData.jian.man,
                        mDetailData.jian.cut));
            }
            refreshCouponReceiveView();

            mShopNameView.setText(mDetailData.shopName);
            mConsumePerView.setText(getString(R.string.consume_per, mDetailData.avgPrice));
            mAddressView.setText(getString(R.string.address_param, mDetailData.address));
            mOpenTimeView.setText(getString(R.string.open_time_param, mDetailData.business_hour));

            // Arguments go longitude first, then latitude, for both the user's location from
            // AppConfig and the shop. The int cast drops the fraction, so 999.9 becomes 999 and
            // stays in the metre branch.
            int distance = (int) MapUtil.getDistance(AppConfig.getLng(), AppConfig.getLat(),
                    NumberUtil.getDouble(mDetailData.lang), NumberUtil.getDouble(mDetailData.lat));
            // From 1000 up the distance is shown in kilometres with one decimal: 2380 gives 2.38,
            // formatted as "2.4". Below 1000 the whole number is used, so 640 gives "640".
            if (distance >= 1000) {
                DecimalFormat df = new DecimalFormat("0.0");
                String str = df.format(distance / 1000.0);
                mDistanceView.setText(getString(R.string.distance_me_kil, str));
            } else {
                mDistanceView.setText(getString(R.string.distance_me_meter, "" + distance));
            }
        }
    }

    private void bindActivityData() {
        if (mDetailData == null || mDetailData.activityList == null || mDetailData.activityList.isEmpty()) {
            mActivityView.setVisibility(View.GONE);
        } else {
            mActivityView.setVisibility(View.VISIBLE);

            // The adapter also serves as the item click listener, and it receives the shop name
            // along with the activities.
            ShopActivityAdapter adapter = new ShopActivityAdapter(this);
            adapter.setData(mDetailData.shopName, mDetailData.activityList);
            mActivityListView.setOnItemClickListener(adapter);
            mActivityListView.setAdapter(adapter);
        }
    }

    private void bindUserRemarkData() {
        if (mDetailData == null || mDetailData.commentList == null || mDetailData.commentList.isEmpty()) {
            mUserMarkView.setVisibility(View.GONE);
        } else {
            mUserMarkView.setVisibility(View.VISIBLE);

            // The remark list gets no item click listener; the more-remarks row opens the full
            // list instead.
            UserRemarkAdapter adapter = new UserRemarkAdapter(this);
            adapter.setData(mDetailData.commentList);
            mUserMarkListView.setAdapter(adapter);
        }
    }

    private void bindRecommendData() {
        // The section and its list are hidden or shown together; otherStore itself may be null.
        if (mDetailData == null || mDetailData.otherStore == null || mDetailData.otherStore.nearShopList == null ||
                mDetailData.otherStore.nearShopList.isEmpty()) {
            mRecommendView.setVisibility(View.GONE);
            mRecommendListView.setVisibility(View.GONE);
        } else {
            mRecommendView.setVisibility(View.VISIBLE);
            mRecommendListView.setVisibility(View.VISIBLE);

            ShopRecommendAdapter adapter = new ShopRecommendAdapter(this);
            adapter.setData(mDetailData.otherStore.nearShopList);
            mRecommendListView.setOnItemClickListener(adapter);
            mRecommendListView.setAdapter(adapter);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_collect, R.id.iv_image, R.id.tv_order, R.id.tv_receive_coupon,
            R.id.rl_phone_call, R.id.rl_more_mark, R.id.ll_shop_detail_info})
    @Override
    public void onClick(View v) {
        // Only the ids in the @OnClick list reach here; tv_back and any other id fall through to
        // BaseActivity.onClick.
        switch (v.getId()) {
            case R.id.iv_image:
                // The album opens only when the loaded image count is positive.
                if (mDetailData != null && NumberUtil.getInteger(mDetailData.imageTotal) > 0) {
                    JumpUtil.jumpAlbumActivity(this, GlobalConstant.ProductType.TYPE_NORMAL, mProductId);
                }
                break;
            case R.id.rl_more_mark:
                JumpUtil.jumpToProductRemark(this, mProductId, GlobalConstant.ProductType.TYPE_NORMAL);
                break;
            case R.id.tv_order:
                // Booking needs a passing login check and loaded data. The jian offer is attached
                // under the same jianExist rule that shows the discount row.
                if (ExtendUtil.checkLogin(this) && mDetailData != null) {
                    Intent intent = new Intent(this, ProductBookActivity.class);
                    intent.putExtra(IntentConstant.PRODUCT_ID, mProductId);
                    intent.putExtra(IntentConstant.PRODUCT_NAME, mProductName);
                    if (NumberUtil.getInteger(mDetailData.jianExist) == 0) {
                        // 有满减信息
                        intent.putExtra(IntentConstant.COUPON_JIAN, mDetailData.jian);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.rl_phone_call:
                if (mDetailData != null && !TextUtils.isEmpty(mDetailData.phone)) {
                    ExtendUtil.makePhoneCall(this, mDetailData.phone);
                }
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.ll_shop_detail_info:
                if (mDetailData != null) {
                    // The map opens with the intent name and the shop's lat and lang values as
                    // loaded.
                    JumpUtil.jumpToMap(this, mProductName, mDetailData.lat, mDetailData.lang);
                }
                break;
            case R.id.tv_receive_coupon:
                receiveCoupon();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * True only with loaded data, a non-null quan, and quanExist reading as 0.
     */
    private boolean hasCoupon() {
        return mDetailData != null && mDetailData.quan != null && NumberUtil.getInteger(mDetailData.quanExist) == 0;
    }

    /**
     * ticketExist reading as 0 means the voucher is already held; onCouponReceive sets it to "0"
     * after a successful receive.
     */
    private boolean hasCouponReceived() {
        return hasCoupon() && NumberUtil.getInteger(mDetailData.quan.ticketExist) == 0;
    }

    private void receiveCoupon() {
        if (mReceiveDialog == null) {
            mReceiveDialog = new CouponReceiveDialog(this);
            mReceiveDialog.setOnCouponReceiveListener(this);
        }

        // A voucher that is already received never reopens the dialog; the dialog is given the
        // current quan on each tap.
        if (!hasCouponReceived()) {
            mReceiveDialog.setData(mDetailData.quan);
            mReceiveDialog.show();
        }
    }

    @Override
    public void onCouponReceive(CouponItem item) {
        // Requests the ticket chosen in the dialog. On success the dialog closes and the button
        // switches to its received state without reloading the page.
        showProgressDialog();

        CouponReceiveInput input = new CouponReceiveInput();
        input.ticketId = item.ticketId;

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().receiveHongbao(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                mReceiveDialog.dismiss();
                // Marking the local copy as received makes hasCouponReceived true, so the redraw
                // shows the received label and a later tap does nothing.
                mDetailData.quan.ticketExist = "0";
                updateCouponReceiveView();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                // On failure the dialog stays open so the user can try again; the toast shows the
                // callback's retInfo text.
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }

    /**
     * Toggles the collected state. It sends type "1" (un-collect) when the shop is collected
     * (favorite is 0) and "0" (collect) when it is not. The returned status becomes the new favorite value, so the
     * next tap sends the opposite type.
     */
    private void collect() {
        if (mDetailData != null) {
            showProgressDialog();

            CollectShopInput input = new CollectShopInput();
            input.shopId = mProductId;
            // Chooses the action from the current favorite value, read the same way
            // updateCollectView reads it.
            if (NumberUtil.getInteger(mDetailData.favorite) == 0) {
                input.type = GlobalConstant.CollectAction.COLLECT_CANCEL;
            } else {
                input.type = GlobalConstant.CollectAction.COLLECT;
            }
            Call<BaseResponse<CollectActivityData>> call = RequestUtil.getApiService().collectShop(input);
            call.enqueue(new BasesCallBack<CollectActivityData>() {
                @Override
                protected void onSuccess(CollectActivityData data, boolean fromCache) {
                    dismissProgressDialog();
                    // The server message is toasted whether or not a body came back.
                    DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
                    if (data == null) {
                        onError(null, null);
                    } else {
                        // The returned status replaces favorite, so the button and the next
                        // request follow the server's state.
                        mDetailData.favorite = data.status;
                        updateCollectView();
                    }
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(ShopDetailActivity.this, retInfo);
                }
            });
        }
    }

    /**
     * Needs mDetailData loaded. A favorite reading as 0 shows the collected text and icon; any
     * other value shows the plain collect state.
     */
    private void updateCollectView() {
        if (NumberUtil.getInteger(mDetailData.favorite) == 0) {
            mCollectView.setText(getString(R.string.collect_already));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yishoucang, 0, 0);
        } else {
            mCollectView.setText(getString(R.string.collect));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shoucang, 0, 0);
        }
    }
}
