/*
 * Full-width bottom sheet that lists the bound cards through a ChoiceAdapter and exposes its views
 * as public fields, so the caller attaches the click handling for adding, cancelling and
 * confirming.
 */
package com.velrorio.pay.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.data.model.bean.BindCardInfo;
import com.velrorio.pay.utils.ui.SwipeListView;

import java.util.ArrayList;

/**
 * Sheet to choose the card to pay with, add a card or cancel.
 */
public class ChoiceDialog extends Dialog {
    public final TextView titleView;
    public final SwipeListView listContainer;
    public final ChoiceAdapter choiceAdapter;
    public final View addCardButton;
    public final View cancelButton;
    public final Button confirmButton;

    public ChoiceDialog(Context context, ArrayList<BindCardInfo> cards, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_choose_pay_way);
        // Full screen width, height of its content, pinned to the bottom edge by the next line.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        titleView = (TextView) findViewById(R.id.tv_title);
        listContainer = (SwipeListView) findViewById(R.id.lv_payWay);
        addCardButton = findViewById(R.id.rly_addCard);
        cancelButton = findViewById(R.id.iv_dismiss);
        confirmButton = (Button) findViewById(R.id.btn_commit_pay);
        // The adapter copies the given cards, so later list changes go through choiceAdapter, not
        // the list passed in.
        choiceAdapter = new ChoiceAdapter(context, cards);
        listContainer.setAdapter(choiceAdapter);
    }
}
