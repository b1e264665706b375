/*
 * Runs the withdrawal screen. It shows the mYue value passed in the launching intent, lets the
 * user pick one of their bank cards and type an amount, and previews the amount left after a 0.6%
 * fee on every edit. Bank cards are fetched silently at start, and fetched again when the card row
 * is tapped while no non-empty list has arrived yet. Confirming checks the card, the minimum
 * amount and mYue in that order. It then either goes through a pay password screen, whose result
 * comes back through onActivityResult, or submits at once; a successful submit closes the screen.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.WithdrawInput;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.BindCardActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.zxt.ui.view.ChooseBankView;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;

/**
 * 用于提现
 */

public class WithdrawActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    // 最小单次提现金额
    private static final int MIN_WITHDRAW_PRICE = 10;
    // 手续费率
    private final static float FEE_RATE = 0.006f;
    // 验证支付密码
    private static final int REQUEST_CODE_VERIFY_PASSWORD_BANK = 1;

    /**
     * Header button on the right, made visible with a details icon in initContentView; tapping it
     * opens the withdrawal history.
     */
    @BindView(R.id.iv_right_func)
    ImageView mRightFuncView;
    /**
     * Shows mYue through the R.string.price format.
     */
    @BindView(R.id.tv_yu)
    TextView mYueView;
    // 选择银行卡
    @BindView(R.id.tv_choose)
    TextView mChooseTextView;
    // 提现金额
    @BindView(R.id.et_money)
    EditText mWithdrawMoneyView;
    // 计算后到账金额
    @BindView(R.id.tv_daozhang_money)
    TextView mMoneyResultView;
    /**
     * Bank list popup. This activity receives its item clicks, and it is hidden again once a card
     * is picked.
     */
    @BindView(R.id.cbv_choose_bank)
    ChooseBankView mChooseBankView;

    /**
     * Raw string from the intent, parsed with NumberUtil.getFloat as the upper limit for the
     * amount in onWithDrawClick.
     */
    private String mYue;//余额
    /**
     * Stays null until a load returns a non-empty list, so onChooseBankCardClick uses null to
     * decide whether to fetch first.
     */
    private List<BankCardData.BankCardItem> mBankList;//银行卡列表
    /**
     * Null until the user taps a card. onWithDrawClick refuses to go on while it is null, and
     * withdraw reads card id, bank and name from it.
     */
    private BankCardData.BankCardItem mSelectedBankCard;//当前选中的银行卡


    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // mYue is displayed in initContentView and bounds the amount in onWithDrawClick.
        mYue = getIntent().getStringExtra(IntentConstant.PRICE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to happen before any bound field below is touched, or those fields are still
        // null.
        ButterKnife.bind(this);
        setActivityTitle(R.string.tixian_immediate);
        mRightFuncView.setVisibility(View.VISIBLE);
        mRightFuncView.setImageResource(R.drawable.tixianmingxi);

        mYueView.setText(getString(R.string.price, mYue));
        mChooseBankView.setOnItemClickListener(this);
        mWithdrawMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes on every edit. For example, typing 100 gives 100 × 0.994 = 99.4,
                // which the 0.00 pattern shows as 99.40.
                mMoneyResultView.setText(getString(R.string.price, new DecimalFormat("0.00").format(calculateMoney())));
            }
        });
    }
/****************************************一些初始化 *************************************************************/
    @Override
    protected void initData() {
        super.initData();
        // Silent preload: with false, an empty result or an error shows nothing and leaves
        // mBankList null.
        loadBankData(false);//加载银行卡数据
    }

    //计算扣除手续费后的到账金额
    private float calculateMoney() {
        // A FEE_RATE of 0.006 keeps 99.4% of the typed value.
        float money = NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) * (1 - FEE_RATE);
        // A zero or negative amount shows 0 instead of a negative figure.
        if (money <= 0) {
            money = 0.0f;
        }
        return money;
    }
/*****************************************提现明细*****************************************************************/
    @OnClick(R.id.iv_right_func)
    void onDetailClick() {
        JumpUtil.jumpToWithdrawList(this);
    }

    @OnClick(R.id.rl_choose_bank_card)
    void onChooseBankCardClick() {
        // No list yet, so fetch with isChoose true. The callback then opens the list, or opens
        // card binding when the user has no cards.
        if (mBankList == null) {
            showProgressDialog();
            loadBankData(true);//加载完成后显示银行卡选择
        } else {
            chooseBankCard();
        }
    }

    @OnClick(R.id.tv_withdraw_confirm)
    void onWithDrawClick() {
        // The checks run in this order, so a missing card is reported before a bad amount. For
        // example, 9.99 fails the minimum of 10, while exactly 10 passes it and is then compared
        // with mYue.
        if (mSelectedBankCard == null) {
            DialogUtil.showShortPromptToast(this, R.string.please_choose_bank_card);
        } else if (NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) < MIN_WITHDRAW_PRICE) {
            DialogUtil.showShortPromptToast(this, R.string.withdraw_money_can_not_below);
        } else if (NumberUtil.getFloat(mWithdrawMoneyView.getText().toString()) > NumberUtil.getFloat(mYue)) {
            DialogUtil.showShortPromptToast(this, R.string.withdraw_money_can_not_above_yue);
        } else {
            // 是否有支付密码
            if (AppConfig.hasPayPassword()) {
                Intent intent = new Intent(this, PayPasswordVerifyActivity.class);
                intent.putExtra(IntentConstant.TITLE, getString(R.string.tixian_immediate));
                startActivityForResult(intent, REQUEST_CODE_VERIFY_PASSWORD_BANK);
            } else {
                withdraw(null);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选中银行卡后隐藏列表并显示卡信息
        mSelectedBankCard = mChooseBankView.getSelectedBankCard(position);
        // Hide the list once a card is chosen, then show the bank, the masked card number and the
        // holder name, separated by two spaces.
        mChooseBankView.setVisibility(View.GONE);
        mChooseTextView.setText(mSelectedBankCard.cardBank + "  " + ExtendUtil.getStarCardNumber(mSelectedBankCard.cardId) + "  " + mSelectedBankCard.name);
    }

    //加载银行卡数据
    private void loadBankData(final boolean isChoose) {
        Call<BaseResponse<BankCardData>> call = RequestUtil.getApiService().getBankData();
        call.enqueue(new BasesCallBack<BankCardData>() {
            @Override//请求成功回调函数
            protected void onSuccess(BankCardData data, boolean fromCache) {
                dismissProgressDialog();
                // Only a non-empty list is stored, so an empty answer keeps mBankList null and the
                // next tap fetches again.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mBankList = data.dataList;
                    if (isChoose) {
                        chooseBankCard();
                    }
                } else {
                    if (isChoose) {// 没有银行卡时进入绑卡界面
                        Intent intent = new Intent(WithdrawActivity.this, BindCardActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                // Errors are reported only when the user asked for the list; the silent preload
                // fails quietly.
                if (isChoose) {
                    DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);
                }
            }
        });
    }

    //显示可选择银行卡
    private void chooseBankCard() {
        // With a missing or empty list the popup stays hidden.
        if (mBankList != null && !mBankList.isEmpty()) {
            mChooseBankView.setData(mBankList);
            mChooseBankView.setVisibility(View.VISIBLE);
        }
    }

    private void withdraw(String payPassword) {
        showProgressDialog();
        WithdrawInput input = new WithdrawInput();
        input.cardId = mSelectedBankCard.cardId;
        input.cardBank = mSelectedBankCard.cardBank;
        input.name = mSelectedBankCard.name;
        // Sends the typed amount, not the fee-deducted preview.
        input.amount = mWithdrawMoneyView.getText().toString();
        input.payPassword = payPassword;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().withdraw(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);
                // The screen closes only on success; on error the entered data stays for another
                // try.
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(WithdrawActivity.this, retInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_VERIFY_PASSWORD_BANK && resultCode == RESULT_OK) {//支付密码验证通过
            // An OK result with no data does nothing, so no request is sent without the password
            // extra.
            if (data != null) {
                String password = data.getStringExtra(IntentConstant.PASSWORD);
                withdraw(password);
            }
        } else {
            // Other request codes, and a verification that did not return OK, go to the base
            // class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
