/*
 * Lets the user enter a total spend for one product, applies up to two discounts and places an
 * order. A threshold coupon passed in the intent gives a fixed cut for each full threshold amount.
 * A ticket fetched from the server on request applies once if the spend reaches its minimum. Every
 * edit of the amount, and every ticket lookup, recomputes the amount due from the current text.
 * Ordering sends the spend, amount due, cut and ticket to the server, then opens payment with the
 * returned order number.
 */
package com.elrenor.zxt.ui.activity.book;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.elrenor.zxt.model.product.CouponJian;
import com.elrenor.zxt.model.request.ShopBookInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;
import com.elrenor.zxt.utils.TimeUtil;

import retrofit2.Call;

public class ProductBookActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.et_total_price)
    EditText mTotalConsumePrice;
    @BindView(R.id.tv_coupon_jian_tips)
    TextView mCouponJianTipsView;
    @BindView(R.id.tv_coupon_jian)
    TextView mCouponDiView;
    @BindView(R.id.tv_price_should_pay)
    TextView mPriceShouldPayView;


    /**
     * The product id is sent both when fetching the ticket and as shopId when booking.
     */
    private String mProductId;
    private String mProductName;
    /**
     * Threshold coupon from the intent; null means no cut, and its tip is hidden.
     */
    private CouponJian mCouponJian;
    /**
     * The first ticket from the latest lookup that passed the date check, or null; only
     * checkCouponDi assigns it.
     */
    private TicketDiItem mCouponDiItem;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_submit_order_product;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductId = getIntent().getStringExtra(IntentConstant.PRODUCT_ID);
        mProductName = getIntent().getStringExtra(IntentConstant.PRODUCT_NAME);
        mCouponJian = (CouponJian) getIntent().getSerializableExtra(IntentConstant.COUPON_JIAN);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        ButterKnife.bind(this);

        mTitleView.setText(mProductName);

        if (!hasCouponJian()) {
            mCouponJianTipsView.setVisibility(View.GONE);
        } else {
            mCouponJianTipsView.setVisibility(View.VISIBLE);
            mCouponJianTipsView.setText(getString(R.string.coupon_jian, mCouponJian.man, mCouponJian.cut));
        }


        mTotalConsumePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A negative amount only warns the user; the price is still recomputed, and
                // calculatePrice clamps it to 0.
                if (!TextUtils.isEmpty(editable.toString()) && NumberUtil.getFloat(editable.toString()) < 0) {
                    DialogUtil.showShortPromptToast(ProductBookActivity.this, R.string.price_input_below_zero);
                }
                // The ticket line is refreshed only while a ticket is held, because crossing the
                // ticket's minimum changes its value.
                if (mCouponDiItem != null) {
                    updateDiView();
                }
                updatePriceView();
            }
        });
    }

    private void updatePriceView() {
        mPriceShouldPayView.setText(getString(R.string.price, ExtendUtil.getFormatPrice((calculatePrice()))));
    }

    private void updateDiView() {
        mCouponDiView.setText(getString(R.string.coupon_di_price, ExtendUtil.getFormatPrice(getDiPrice())));
    }

    private boolean hasCouponJian() {
        return mCouponJian != null;
    }

    /**
     * Both discounts are derived from the original spend, not from each other, and then
     * subtracted: a spend of 250 with a cut of 20 and a ticket of 30 gives 200, and any result
     * below 0 becomes 0.
     */
    private float calculatePrice() {
        float totalPrice = NumberUtil.getFloat(mTotalConsumePrice.getText().toString());
        totalPrice -= getJianPrice();
        totalPrice -= getDiPrice();
        if (totalPrice < 0) totalPrice = 0;
        return totalPrice;
    }

    // The reduction is granted once for every full "man" amount spent
    private float getJianPrice() {
        float jianPrice = 0;
        if (hasCouponJian()) {
            // If the threshold comes back as Float.MAX_VALUE, any realistic spend divided by it
            // truncates to 0 whole thresholds, so no cut is granted.
            float man = NumberUtil.getFloat(mCouponJian.man, Float.MAX_VALUE);
            float jian = NumberUtil.getFloat(mCouponJian.cut, 0);
            if (man > 0) {
                // The int cast keeps only whole thresholds: man 100, cut 10 and a spend of 250
                // give (int) 2.5 = 2, so 20 off. The man > 0 check keeps a zero or negative
                // threshold from producing any cut.
                jianPrice = (int) (getOriginPrice() / man) * jian;
            }
        }
        return jianPrice;
    }

    private float getDiPrice() {
        // The ticket applies in full once the spend reaches its minimum and not at all below it:
        // with a minimum of 200 and a ticket of 30, a spend of 150 gets 0 and a spend of 200 gets
        // 30.
        if (mCouponDiItem == null || getOriginPrice() < NumberUtil.getFloat(mCouponDiItem.man)) {
            return 0;
        }
        return NumberUtil.getFloat(mCouponDiItem.quan, 0);
    }

    private float getOriginPrice() {
        return NumberUtil.getFloat(mTotalConsumePrice.getText().toString());
    }

    @Override
    @OnClick({R.id.rl_coupon_jian, R.id.tv_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon_jian:
                // A spend is required first because the ticket's value depends on it; each
                // callback of checkCouponDi dismisses the progress dialog shown here.
                if (TextUtils.isEmpty(mTotalConsumePrice.getText().toString())) {
                    DialogUtil.showShortPromptToast(this, R.string.please_input_consume_price);
                } else {
                    showProgressDialog();
                    checkCouponDi();
                }
                break;
            case R.id.tv_order:
                if (TextUtils.isEmpty(mTotalConsumePrice.getText().toString())) {
                    DialogUtil.showShortPromptToast(this, R.string.please_input_consume_price);
                } else if (NumberUtil.getFloat(mTotalConsumePrice.getText().toString()) <= 0) {
                    DialogUtil.showShortPromptToast(this, R.string.price_input_below_zero);
                } else {
                    showProgressDialog();
                    book();
                }
                break;
            default:
                // Any other id falls through to BaseActivity's handling.
                super.onClick(v);
                break;
        }
    }

    private void checkCouponDi() {
        Call<BaseResponse<TicketDiData>> call = RequestUtil.getApiService().getCouponDi(mProductId);
        call.enqueue(new BasesCallBack<TicketDiData>() {
            @Override
            protected void onSuccess(TicketDiData content, boolean cache) {
                dismissProgressDialog();
                // Only the first ticket in the list is considered. If it is absent, or TimeUtil
                // finds it outside its start/end window, the held ticket is cleared, and
                // updateDiView then shows a 0 discount.
                if (content == null || content.ticketList == null || content.ticketList.isEmpty() || content.ticketList.get(0) == null) {
                    mCouponDiItem = null;
                    updateDiView();
                    updatePriceView();
                    DialogUtil.showShortPromptToast(ProductBookActivity.this, R.string.coupon_di_none);
                } else {
                    TicketDiItem item = content.ticketList.get(0);
                    if (TimeUtil.isValidDate(item.start, item.end)) {
                        mCouponDiItem = item;
                        updateDiView();
                        updatePriceView();
                    } else {
                        mCouponDiItem = null;
                        updateDiView();
                        updatePriceView();
                        DialogUtil.showShortPromptToast(ProductBookActivity.this, R.string.coupon_di_none);
                    }
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                // A failed lookup also clears the ticket but shows no toast.
                dismissProgressDialog();
                mCouponDiItem = null;
                updateDiView();
                updatePriceView();
            }
        });
    }

    private void book() {
        ShopBookInput input = new ShopBookInput();
        input.shopId = mProductId;
        // Amounts are sent as String.valueOf of a float, e.g. "250.0".
        input.allPrice = String.valueOf(getOriginPrice());
        input.amount = String.valueOf(calculatePrice());
        input.cut = String.valueOf(getJianPrice());
        // The ticket fields are sent only when the ticket actually lowers the price; otherwise the
        // ticket amount is "0.0" and ticketId stays unset.
        if (getDiPrice() > 0) {
            input.ticketAmount = mCouponDiItem.quan;
            input.ticketId = mCouponDiItem.ticketId;
        } else {
            input.ticketAmount = "0.0";
        }
        Call<BaseResponse<ShopBookData>> call = RequestUtil.getApiService().bookShop(input);
        call.enqueue(new BasesCallBack<ShopBookData>() {
            @Override
            protected void onSuccess(ShopBookData content, boolean cache) {
                dismissProgressDialog();
                // A reply without an order number is handled the same way as a server error.
                if (content == null || content.order_num == null) {
                    onError(null, null);
                } else {
                    // The amount due and the original spend are recomputed from the field when the
                    // reply arrives, then passed to the payment screen.
                    JumpUtil.jumpToPayActivity(ProductBookActivity.this, mProductName, content.order_num, GlobalConstant.ProductType.TYPE_NORMAL, calculatePrice(), getOriginPrice());
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(ProductBookActivity.this, retInfo);
            }
        });
    }
}
