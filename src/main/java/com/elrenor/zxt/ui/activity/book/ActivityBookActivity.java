/*
 * Runs the booking screen for an activity product. The intent supplies the shop, product, name and
 * unit price; the count buttons change the quantity; a tap on the ticket row fetches the shop's
 * ticket; and the order button posts the booking. Every change goes through updateView, which
 * recomputes the ticket deduction and the amount due from the current count and ticket. A
 * successful booking opens the payment screen with the order number and both totals.
 */
package com.elrenor.zxt.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.book.ShopBookData;
import com.elrenor.zxt.model.book.TicketDiData;
import com.elrenor.zxt.model.book.TicketDiItem;
import com.elrenor.zxt.model.request.ActivityBookInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;
import com.elrenor.zxt.utils.TimeUtil;

import retrofit2.Call;

/**
 * Order entry for an activity: the user picks the quantity and may use the shop's ticket; the
 * amount due is unit price times quantity minus the ticket.
 */
public class ActivityBookActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_count)
    TextView mCountView;
    @BindView(R.id.tv_coupon_di)
    TextView mCouponDiView;
    @BindView(R.id.tv_price_should_pay)
    TextView mPriceShouldPayView;

    private String mShopId;
    private String mProductId;
    private String mProductName;
    private float mPrice;
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    private int mCount = 1;
    /**
     * Null until a check finds a ticket in date; cleared again by a check that finds none.
     */
    private TicketDiItem mCouponDiItem;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_submit_order_activity;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mShopId = getIntent().getStringExtra(IntentConstant.SHOP_ID);
        mProductId = getIntent().getStringExtra(IntentConstant.PRODUCT_ID);
        mProductName = getIntent().getStringExtra(IntentConstant.PRODUCT_NAME);
        // Parsed with 0 passed as the fallback value.
        mPrice = NumberUtil.getFloat(getIntent().getStringExtra(IntentConstant.PRICE), 0);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        mTitleView.setText(mProductName);
        mPriceView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(mPrice)));
        updateView();
    }

    private void updateView() {
        mCountView.setText(String.valueOf(mCount));
        // The ticket line is written only while a ticket is held; it shows 0 when the total does
        // not reach the ticket's minimum.
        if (mCouponDiItem != null) {
            mCouponDiView.setText(getString(R.string.coupon_di_price, ExtendUtil.getFormatPrice(getDiPrice())));
        }
        mPriceShouldPayView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(calculatePrice())));
    }

    private float getOriginPrice() {
        return mPrice * mCount;
    }

    private float getDiPrice() {
        // The ticket applies only when the total reaches its minimum spend.
        if (mCouponDiItem == null || getOriginPrice() < NumberUtil.getFloat(mCouponDiItem.man)) {
            return 0;
        }
        return NumberUtil.getFloat(mCouponDiItem.quan, 0);
    }

    private float calculatePrice() {
        float price = getOriginPrice() - getDiPrice();
        // Clamped so a deduction larger than the total, such as quan 50 on 30, yields 0 rather
        // than -20.
        return price < 0 ? 0 : price;
    }

    @Override
    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.rl_coupon_di, R.id.tv_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_minus:
                // At 1 the tap does nothing and the view is not refreshed.
                if (mCount > 1) {
                    mCount--;
                    updateView();
                }
                break;
            case R.id.tv_add:
                mCount++;
                updateView();
                break;
            case R.id.rl_coupon_di:
                // Both network actions show the progress dialog first; each callback path
                // dismisses it.
                showProgressDialog();
                checkCouponDi();
                break;
            case R.id.tv_order:
                showProgressDialog();
                book();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void checkCouponDi() {
        Call<BaseResponse<TicketDiData>> call = RequestUtil.getApiService().getCouponDi(mShopId);
        call.enqueue(new BasesCallBack<TicketDiData>() {
            @Override
            protected void onSuccess(TicketDiData content, boolean cache) {
                dismissProgressDialog();
                // As for a shop order, only the first ticket is considered, and only inside its dates.
                TicketDiItem item = content == null || content.ticketList == null || content.ticketList.isEmpty()
                        ? null : content.ticketList.get(0);
                if (item != null && TimeUtil.isValidDate(item.start, item.end)) {
                    mCouponDiItem = item;
                } else {
                    // The text is cleared here because updateView skips the ticket line when no
                    // ticket is held, which would leave an old amount on screen.
                    mCouponDiItem = null;
                    mCouponDiView.setText(null);
                    DialogUtil.showShortPromptToast(ActivityBookActivity.this, R.string.coupon_di_none);
                }
                updateView();
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ActivityBookActivity.this, retInfo);
            }
        });
    }

    private void book() {
        ActivityBookInput input = new ActivityBookInput();
        input.activityId = mProductId;
        input.shopId = mShopId;
        // Amounts are sent as strings from the same float math shown on screen; cut is always sent
        // as 0.0.
        input.buyNumber = String.valueOf(mCount);
        input.merPrice = String.valueOf(mPrice);
        input.allPrice = String.valueOf(getOriginPrice());
        input.cut = "0.0";
        input.amount = String.valueOf(calculatePrice());
        // Ticket fields are sent only when the deduction applies; otherwise ticketAmount is 0.0
        // and ticketId stays unset.
        if (getDiPrice() > 0) {
            input.ticketAmount = mCouponDiItem.quan;
            input.ticketId = mCouponDiItem.ticketId;
        } else {
            input.ticketAmount = "0.0";
        }
        Call<BaseResponse<ShopBookData>> call = RequestUtil.getApiService().bookActivity(input);
        call.enqueue(new BasesCallBack<ShopBookData>() {
            @Override
            protected void onSuccess(ShopBookData content, boolean cache) {
                dismissProgressDialog();
                // A reply without an order number takes the error path.
                if (content == null || content.order_num == null) {
                    onError(null, null);
                } else {
                    // The payment screen gets the amount due and the pre-ticket total, both
                    // computed again from the current count and ticket.
                    JumpUtil.jumpToPayActivity(ActivityBookActivity.this, mProductName, content.order_num,
                            GlobalConstant.ProductType.TYPE_ACTIVITY,
                            calculatePrice(), getOriginPrice());
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ActivityBookActivity.this, retInfo);
            }
        });
    }
}
