/*
 * Bottom sheet of views for an SMS-confirmed action. It only finds and publishes its widgets, so
 * the caller fills the amount, card and phone fields, wires the send-code and confirm buttons, and
 * decides what close and cancel do. It holds no state of its own beyond those references.
 */
package com.velrorio.pay.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrorio.pay.R;

/**
 * Confirms a payment or a card deletion with an SMS code.
 */
public class PayDialog extends Dialog {
    public final TextView amountView;
    public final TextView bankNameView;
    public final TextView cardTypeView;
    public final TextView cardNumView;
    public final TextView phoneView;
    public final TextView msgView;
    public final EditText codeEdit;
    public final Button sendCodeButton;
    public final Button confirmButton;
    /** Goes back to the card list. */
    public final View closeButton;
    /** Cancels the payment. */
    public final View cancelButton;

    public PayDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_pwd_card);
        // Spans the screen width with the height of its content, then sits at the bottom edge in
        // the same way as ChoiceDialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        amountView = (TextView) findViewById(R.id.tv_payMoney);
        bankNameView = (TextView) findViewById(R.id.tv_BankName);
        cardTypeView = (TextView) findViewById(R.id.tv_bankCardType);
        cardNumView = (TextView) findViewById(R.id.tv_lastNum);
        phoneView = (TextView) findViewById(R.id.tv_phoneNum);
        msgView = (TextView) findViewById(R.id.tv_payDes);
        // Code entry typed by the user; nothing here checks it, so any check is up to the confirm
        // button's listener.
        codeEdit = (EditText) findViewById(R.id.et_codeNum);
        sendCodeButton = (Button) findViewById(R.id.btn_sendCode);
        confirmButton = (Button) findViewById(R.id.btn_sure);
        closeButton = findViewById(R.id.rly_change);
        cancelButton = findViewById(R.id.iv_dismiss);
    }
}
