/*
 * Turns a Button into a countdown display for CountDownTimer. While counting, the button stays
 * unclickable and shows the disabled background. On finish it shows finishText, becomes clickable
 * and takes the enabled background. The caller still has to call start().
 */
package com.velrorio.pay.utils.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountDownTimer extends CountDownTimer {

    private Button button;
    private int disabledBackgroundRes;
    private int enabledBackgroundRes;
    private String tickSuffix;
    private String finishText;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button button, int disabledBackgroundRes, int enabledBackgroundRes, String tickSuffix, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.disabledBackgroundRes = disabledBackgroundRes;
        this.tickSuffix = tickSuffix;
        this.enabledBackgroundRes = enabledBackgroundRes;
        this.finishText = finishText;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setBackgroundResource(disabledBackgroundRes);
        // Whole seconds by integer division: with 59999 ms left it shows 59 followed by
        // tickSuffix.
        button.setText(millisUntilFinished / 1000 + tickSuffix);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        button.setText(finishText);
        button.setClickable(true);
        button.setBackgroundResource(enabledBackgroundRes);
    }
}
