/*
 * Confirms the code entered in the payment dialog: empty input only shows a toast; otherwise the
 * activity's action chooses between quickCardPay and deleting the card at the position fixed when
 * this listener was built.
 */
package com.velrorio.pay.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.velrorio.pay.R;
import com.mr.http.util.ToastUtils;

class VerifyCodeClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;
    final int position;

    VerifyCodeClickListener(SDK_StartJarActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The code typed into the dialog is stored in payPwd, which deleteBindCard also receives.
        activity.payPwd = activity.payDialog.codeEdit.getText().toString();
        if (TextUtils.isEmpty(activity.payPwd)) {
            ToastUtils.show(activity.context, "验证码不能为空");
        } else {
            if (TextUtils.equals("pay", activity.action)) {
                activity.quickCardPay();
            } else if (TextUtils.equals("del", activity.action)) {
                activity.deleteBindCard(position, activity.payPwd);
            }
            // The confirm button is disabled and greyed even when action matches neither branch,
            // so a second tap cannot resend; nothing in this listener enables it again.
            activity.payDialog.confirmButton.setEnabled(false);
            activity.payDialog.confirmButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
        }
    }
}
