/*
 * Shows one bank card passed in through the launching Intent and lets the user unbind it.
 * getIntentData reads the card, and initContentView then fills the bank name, masked card number
 * and account name, or closes the screen at once if no card arrived. Tapping delete opens a
 * confirmation dialog. Confirming sends an unbind request with the card's id. On success the
 * screen sets RESULT_OK and finishes so the caller can reload its list.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.UnbindCardInput;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import retrofit2.Call;

public class BankCardDetailActivity extends BaseActivity {
    @BindView(R.id.tv_bank_name)
    TextView mBankNameView;
    @BindView(R.id.tv_card_number)
    TextView mCardNumberView;
    @BindView(R.id.tv_account_name)
    TextView mAccountNameView;
    /**
     * Card read from the Intent extra. It is null when the extra is absent, and then the screen
     * finishes in initContentView before any view is filled.
     */
    private BankCardData.BankCardItem mCardItem;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // initContentView reads this field to decide whether to finish or fill the views, so it
        // has to be set before that method runs.
        mCardItem = (BankCardData.BankCardItem) getIntent().getSerializableExtra(IntentConstant.BANK_CARD);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to come before the views below are used, or the view fields would still be
        // null.
        ButterKnife.bind(this);
        setActivityTitle(R.string.bank_card);
        if (mCardItem == null) {
            finish();
        } else {
            mBankNameView.setText(mCardItem.cardBank);
            // The card number is shown through ExtendUtil.getStarCardNumber rather than as the raw
            // id.
            mCardNumberView.setText(ExtendUtil.getStarCardNumber(mCardItem.cardId));
            mAccountNameView.setText(mCardItem.name);
        }
    }

    @OnClick(R.id.tv_delete)
    void onDeleteClick() {
        DialogUtil.createAlertDialog(BankCardDetailActivity.this
                , getString(R.string.delete_bank_card_title)
                , getString(R.string.delete_bank_card_content)
                , getString(R.string.ok), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteBackCard();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private void deleteBackCard() {
        // The progress dialog stays up until one of the two callbacks below dismisses it.
        showProgressDialog();

        UnbindCardInput input = new UnbindCardInput();
        input.cardId = mCardItem.cardId;

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().deleteBankCard(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                // BankCardListActivity starts this screen for a result and reloads its card list
                // on RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // On failure the screen stays open, so the user can try deleting again.
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }
}
