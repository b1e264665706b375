package com.velrorio.pay.ui.activity;

import android.view.View;

import com.velrorio.pay.ui.dialog.ChoiceAdapter;

class ChoiceItemClickListener implements ChoiceAdapter.OnItemClickListener {
    final SDK_StartJarActivity activity;

    ChoiceItemClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The action must be set to "del" before selectCard runs, since the later dialog
        // listeners branch on it.
        activity.action = "del";
        activity.selectCard(position);
        activity.choiceDialog.dismiss();
        // The dialog helper is cleared after dismissing, so a reopened choice dialog starts empty.
        activity.choiceDialog.listContainer.closeMenu();
    }
}
