/*
 * Copies the username field's text into the activity's phoneNo, then calls sendSmsCode only when
 * it is exactly 11 characters long; any other length shows a toast and sends nothing.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

import com.mr.http.util.ToastUtils;

class GetCodeClickListener implements View.OnClickListener {
    final SDK_MsgLoginActivity activity;

    GetCodeClickListener(SDK_MsgLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneNo = activity.userNameEdit.getText().toString();
        if (activity.phoneNo.length() != 11) {
            ToastUtils.show(activity.context, "请输入11位手机号码");
        } else {
            activity.sendSmsCode();
        }
    }
}
