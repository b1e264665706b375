package com.velrorio.pay.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.velrorio.pay.ui.dialog.ChoiceAdapter;
import com.mr.http.util.ToastUtils;

class BankCardSelectClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    BankCardSelectClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedPosition is a static field on ChoiceAdapter, so it is shared by every adapter
        // instance.
        if (TextUtils.isEmpty(ChoiceAdapter.selectedPosition)) {
            ToastUtils.show(activity.context, "请选择一张银行卡");
        } else if (!TextUtils.isEmpty(ChoiceAdapter.selectedPosition)) {
            // The action is set to "pay" before confirmSelectedCard so the code listeners take the
            // payment branch.
            activity.action = "pay";
            activity.confirmSelectedCard();
        }
    }
}
