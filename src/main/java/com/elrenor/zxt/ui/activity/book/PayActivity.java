/*
 * Reads the order from the launching intent, shows it and fetches the balance. On the pay button
 * it turns the balance toggle and the adapter's chosen channel into one payment-type code. pay
 * sends that code with the order to postPay and, depending on the answer, either confirms at once
 * or hands the returned charge to PaymaxSDK, whose result comes back through onPayFinished.
 * afterPay posts the same input to postAfterPay and, on success, opens PaySuccessActivity and
 * closes this screen. mPayType is shared state: onClick sets it before pay, and getPayInput and
 * the pay callback read it.
 */
package com.elrenor.zxt.ui.activity.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.PayTypeAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.book.YueData;
import com.elrenor.zxt.model.request.PayInput;
import com.elrenor.zxt.model.usercenter.PayData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;

import retrofit2.Call;

/**
 * Pays one order: with the balance, with a third-party channel, or with the balance plus a
 * channel. The server answers postPay with a trade number (balance only) or with the charge
 * that PaymaxSDK pays; a paid order is confirmed with postAfterPay.
 */
public class PayActivity extends BaseActivity implements PaymaxCallback {
    @BindView(R.id.tv_product_name)
    TextView mNameView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.rl_yue)
    View mYueLayout;
    @BindView(R.id.tv_yue)
    TextView mYueView;
    @BindView(R.id.iv_yue_select)
    ImageView mYueSelectView;
    @BindView(R.id.lv_pay_type)
    ListView mPayTypeListView;

    /**
     * Order details from the intent; mOrderNum and mProductType go to the server in every
     * PayInput.
     */
    private String mProductName;
    private String mOrderNum;
    private String mProductType;
    private float mPrice;
    /**
     * Carried unchanged to PaySuccessActivity; nothing on this screen displays or compares it.
     */
    private float mPriceOrigin;

    /**
     * Balance from getYue. It is 0 until the request answers and after it fails, so a pay click
     * made before the answer sees no balance.
     */
    private float mYue;
    /**
     * Flipped by each tap on the balance row. It can only be turned on once that row is visible,
     * that is, once mYue is above zero.
     */
    private boolean mUseYue;
    /**
     * Set by onClick right before pay(). getPayInput and the postPay callback both read it, so it
     * must not change while a payment is in flight.
     */
    private String mPayType;
    private PayTypeAdapter mPayTypeAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductName = getIntent().getStringExtra(IntentConstant.PRODUCT_NAME);
        mOrderNum = getIntent().getStringExtra(IntentConstant.ORDER_ID);
        mProductType = getIntent().getStringExtra(IntentConstant.PRODUCT_TYPE);
        // A missing extra reads as 0.
        mPrice = getIntent().getFloatExtra(IntentConstant.PRICE, 0);
        mPriceOrigin = getIntent().getFloatExtra(IntentConstant.PRICE_ORIGIN, 0);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must happen before any view field is touched below; until then those fields are
        // null.
        ButterKnife.bind(this);
        setActivityTitle(R.string.pay_title);
        mNameView.setText(mProductName);
        mPriceView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(mPrice)));
        // The balance row shows once a balance above zero is known.
        mYueLayout.setVisibility(View.GONE);
        mPayTypeAdapter = new PayTypeAdapter(this);
        mPayTypeListView.setAdapter(mPayTypeAdapter);
        mPayTypeListView.setOnItemClickListener(mPayTypeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Call<BaseResponse<YueData>> call = RequestUtil.getApiService().getYue();
        call.enqueue(new BasesCallBack<YueData>() {
            @Override
            protected void onSuccess(YueData data, boolean cache) {
                // A null body counts as no balance; otherwise data.balance goes through
                // NumberUtil.getFloat with 0 as the fallback.
                mYue = data == null ? 0 : NumberUtil.getFloat(data.balance, 0);
                if (mYue > 0) {
                    mYueView.setText(getString(R.string.pay_yue_balance, ExtendUtil.getFormatPrice(mYue)));
                    mYueLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                // On failure the balance row stays hidden and the balance counts as zero.
                mYue = 0;
            }
        });
    }

    @Override
    @OnClick({R.id.rl_yue, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yue:
                mUseYue = !mUseYue;
                mYueSelectView.setImageResource(mUseYue ? R.drawable.xuanze : R.drawable.weixuanze);
                break;
            case R.id.tv_pay:
                // getPayType shows its own hint and returns null when the choice cannot pay, so
                // pay runs only with a code.
                mPayType = getPayType();
                if (mPayType != null) {
                    pay();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The combined code of GlobalConstant.PayTypeUnion, or null (with a hint) when the choice
     * cannot pay the order.
     */
    private String getPayType() {
        // The adapter's selection is read first but is ignored when the balance covers the whole
        // price.
        int type = mPayTypeAdapter.getSelectPayType();
        if (mUseYue && mYue >= mPrice) {
            return GlobalConstant.PayTypeUnion.YUE;
        }
        // Example: with the balance ticked, a balance of 50 against a price of 30 gave YUE above.
        // A balance of 20 with WeChat gives YUE_WECHAT. A balance of 20 with no channel falls to
        // default and shows the not-enough hint. With the balance unticked and no channel, the
        // choose-type hint shows.
        switch (type) {
            case GlobalConstant.PayType.PAY_TYPE_WECHAT:
                return mUseYue ? GlobalConstant.PayTypeUnion.YUE_WECHAT : GlobalConstant.PayTypeUnion.WECHAT;
            case GlobalConstant.PayType.PAY_TYPE_ALIPAY:
                return mUseYue ? GlobalConstant.PayTypeUnion.YUE_ALIPAY : GlobalConstant.PayTypeUnion.ALIPAY;
            case GlobalConstant.PayType.PAY_TYPE_UNION:
                return mUseYue ? GlobalConstant.PayTypeUnion.YUE_UNION : GlobalConstant.PayTypeUnion.UNION;
            default:
                DialogUtil.showShortPromptToast(this, mUseYue ? R.string.pay_yue_not_enough : R.string.pay_choose_type);
                return null;
        }
    }

    /**
     * The same three fields go to postPay and postAfterPay, so mPayType must already be set when
     * either is called.
     */
    private PayInput getPayInput() {
        PayInput input = new PayInput();
        input.orderNum = mOrderNum;
        input.payType = mPayType;
        input.shoppingType = mProductType;
        return input;
    }

    private void pay() {
        // Both callbacks dismiss the dialog before doing anything else.
        showProgressDialog();
        Call<BaseResponse<PayData>> call = RequestUtil.getApiService().postPay(getPayInput());
        call.enqueue(new BasesCallBack<PayData>() {
            @Override
            protected void onSuccess(PayData data, boolean cache) {
                dismissProgressDialog();
                // A response without prepay_Id is routed to the error branch below.
                if (data == null || TextUtils.isEmpty(data.prepay_Id)) {
                    onError(null, null);
                } else if (GlobalConstant.PayTypeUnion.YUE.equals(mPayType)) {
                    // The balance has paid it all; prepay_Id is the trade number.
                    afterPay();
                } else {
                    // prepay_Id is the charge the channel pays.
                    PaymaxSDK.pay(PayActivity.this, data.prepay_Id, PayActivity.this);
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(PayActivity.this, retInfo);
            }
        });
    }

    /**
     * Only CODE_SUCCESS leads to afterPay. A cancel or any other code just shows a prompt and
     * leaves the screen open, so pay can be pressed again.
     */
    @Override
    public void onPayFinished(final PayResult result) {
        // Some channels answer on their own worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.getCode() == PaymaxSDK.CODE_SUCCESS) {
                    afterPay();
                } else if (result.getCode() == PaymaxSDK.CODE_FAIL_CANCEL) {
                    DialogUtil.showShortPromptToast(PayActivity.this, R.string.pay_canceled);
                } else {
                    DialogUtil.showShortPromptToast(PayActivity.this, R.string.pay_failed);
                }
            }
        });
    }

    /**
     * Confirms the payment with the server, after either a balance-only postPay or a successful
     * channel payment.
     */
    private void afterPay() {
        showProgressDialog();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().postAfterPay(getPayInput());
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean cache) {
                dismissProgressDialog();
                Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
                // The prices forwarded here are the ones read from the intent, not values from the
                // server response.
                intent.putExtra(IntentConstant.PRICE, mPrice);
                intent.putExtra(IntentConstant.PRICE_ORIGIN, mPriceOrigin);
                startActivity(intent);
                // Finishing removes the payment screen, so back navigation skips it after success.
                finish();
            }

            @Override
            protected void onError(String retCode, String retInfo) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(PayActivity.this, retInfo);
            }
        });
    }
}
