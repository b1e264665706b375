package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import com.velrorio.pay.R;
import com.mr.http.util.ToastUtils;

/**
 * Checks the agreement and the form, then starts the ID check.
 */
class SubmitClickListener implements View.OnClickListener {
    final BindCreditCardActivity activity;

    SubmitClickListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The agreement is checked before the form, so form errors appear only once it is ticked.
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.show(activity.context, "请阅读并同意服务协议");
        } else if (activity.validateForm()) {
            // Off until a response or an error turns it back on.
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
            // Reached only when both checks passed, so checkIdNo never runs with the button still
            // on.
            activity.checkIdNo();
        }
    }
}
