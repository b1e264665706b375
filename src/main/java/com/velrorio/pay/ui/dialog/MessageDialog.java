package com.velrorio.pay.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.velrorio.pay.R;

/**
 * Message with a title and one button; the caller sets the texts and the button's listener.
 */
public class MessageDialog extends Dialog {
    public final TextView titleView;
    public final TextView contentView;
    public final Button confirmButton;

    /**
     * Views are looked up once here. Any id missing from the layout leaves its field null.
     */
    public MessageDialog(Context context, int theme) {
        super(context, theme);
        // The layout must hold tv_title, tv_payDes and btn_sure.
        setContentView(R.layout.activity_register_toast);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_payDes);
        confirmButton = (Button) findViewById(R.id.btn_sure);
    }
}
