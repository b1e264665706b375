/*
 * Shows the result of a payment. It reads the paid and original prices from the launching intent.
 * Once the layout is bound, it shows the paid price and a tip built from the original price and
 * the difference between the two. A button returns the user to the home screen.
 */
package com.elrenor.zxt.ui.activity.book;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_price_tips)
    TextView mPriceTipsView;

    /**
     * Both prices fall back to 0 when the intent lacks the extra, so a missing extra shows as 0.
     */
    private float mPrice;
    private float mPriceOrigin;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mPrice = getIntent().getFloatExtra(IntentConstant.PRICE, 0);
        mPriceOrigin = getIntent().getFloatExtra(IntentConstant.PRICE_ORIGIN, 0);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        // Binding has to happen before the views are used below; until then mPriceView and
        // mPriceTipsView are null.
        ButterKnife.bind(this);

        setActivityTitle(R.string.pay_result);

        mPriceView.setText(getString(R.string.price, ExtendUtil.getFormatPrice(mPrice)));
        // The second argument is the saving, origin minus paid: an origin of 120 and a paid price
        // of 100 show 20 saved, and a paid price above the origin gives a negative saving.
        mPriceTipsView.setText(getString(R.string.pay_success_tips, ExtendUtil.getFormatPrice(mPriceOrigin), ExtendUtil.getFormatPrice(mPriceOrigin - mPrice)));
    }

    @OnClick(R.id.tv_back_to_home)
    void onBackHomeClick() {
        JumpUtil.backToHome(this);
    }
}
