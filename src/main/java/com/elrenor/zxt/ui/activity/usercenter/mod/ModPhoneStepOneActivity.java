/*
 * First step of changing the phone number. It shows the stored number masked, and enables the
 * verify button only while the input is non-empty. On verify, the typed number must equal the
 * stored one exactly before ModPhoneStepTwoActivity is opened for a result. When step two returns
 * RESULT_OK, this screen returns RESULT_OK and closes as well.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

public class ModPhoneStepOneActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.et_phone)
    EditText mPhoneEditView;
    @BindView(R.id.tv_verify)
    TextView mVerifyView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mod_phone_step_1;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.phone);

        mPhoneEditView.addTextChangedListener(mOnTextChangedListener);

        // The full number is never shown here; it is passed through ExtendUtil.getStarPhone before
        // display.
        mPhoneView.setText(ExtendUtil.getStarPhone(AppConfig.getPhoneNumber()));
    }

    private TextWatcher mOnTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkVerifyViewState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void checkVerifyViewState() {
        // The button only reflects whether something is typed; whether it is the right number is
        // checked on click.
        if (ExtendUtil.hasNullOrEmpty(mPhoneEditView)) {
            mVerifyView.setEnabled(false);
        } else {
            mVerifyView.setEnabled(true);
        }
    }

    private String getPhone() {
        return mPhoneEditView.getText().toString();
    }

    @OnClick(R.id.tv_verify)
    void onVerifyClick() {
        // The comparison is exact string equality, so a number with a stray space or a country
        // prefix fails and shows the toast.
        if (!getPhone().equals(AppConfig.getPhoneNumber())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_right_phone);
        } else {
            Intent intent = new Intent(this, ModPhoneStepTwoActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is forwarded. Any other result falls to the superclass, and this screen
        // stays open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
