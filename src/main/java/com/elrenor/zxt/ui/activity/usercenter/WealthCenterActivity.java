/*
 * Shows the user's capital amount and links to capital details, rebate details and withdrawal. The
 * amount starts from the PRICE extra and initData renders it. The withdraw action first fetches a
 * fresh balance and redraws it. It opens WithdrawActivity only when that balance is above zero.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.book.YueData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class WealthCenterActivity extends BaseActivity {

    @BindView(R.id.tv_capital)
    TextView mCapitalView;

    /**
     * The balance as text: the PRICE extra at start, replaced by the server balance after a
     * successful fetch.
     */
    private String mCapital;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wealth_center;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mCapital = getIntent().getStringExtra(IntentConstant.PRICE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.wealth_center);
    }

    @Override
    protected void initData() {
        super.initData();
        Spannable spannable = new SpannableString(getString(R.string.price, mCapital));
        // Enlarges only the first character of the formatted text; the true flag makes the 20 a
        // density-independent size.
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mCapitalView.setText(spannable);
    }

    @OnClick(R.id.rl_tixian_immediate)
    void onTixianImmediateClick() {
        showProgressDialog();
        loadYue();
    }

    @OnClick(R.id.rl_capital)
    void onCapitalDetailClick() {
        Intent intent = new Intent(this, CapitalDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_rebate)
    void onRebateDetailClick() {
        Intent intent = new Intent(this, RebateDetailActivity.class);
        startActivity(intent);
    }

    private void loadYue() {
        Call<BaseResponse<YueData>> call = RequestUtil.getApiService().getYue();
        call.enqueue(new BasesCallBack<YueData>() {
            @Override
            protected void onSuccess(YueData data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null) {
                    // A null payload is treated as a failure; onError never reads its arguments,
                    // so the nulls are not used.
                    onError(null, null);
                } else {
                    mCapital = data.balance;
                    // Re-running initData rebuilds the span, so the screen shows the fetched
                    // balance before any navigation.
                    initData();
                    // Withdrawal opens only when the parsed balance is above zero. For example, a
                    // balance that parses to 0 just refreshes the display and stays on this
                    // screen.
                    if (NumberUtil.getFloat(mCapital) > 0) {
                        Intent intent = new Intent(WealthCenterActivity.this, WithdrawActivity.class);
                        intent.putExtra(IntentConstant.PRICE, mCapital);
                        startActivity(intent);
                    }
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WealthCenterActivity.this, R.string.load_yue_fail);
            }
        });
    }
}
