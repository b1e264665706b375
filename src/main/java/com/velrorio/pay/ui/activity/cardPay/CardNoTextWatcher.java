package com.velrorio.pay.ui.activity.cardPay;

import android.text.Editable;
import android.text.TextWatcher;

import com.velrorio.pay.R;

/**
 * Enables the next button once the card number has at least 16 characters, the length of the
 * shortest bank card numbers.
 */
class CardNoTextWatcher implements TextWatcher {
    final InputCardNoActivity activity;

    CardNoTextWatcher(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Inner spaces still count; only the ends are trimmed. "1234 5678 9012 34" has 17
        // characters and enables the button.
        boolean enough = s.toString().trim().length() >= 16;
        activity.nextButton.setEnabled(enough);
        // The background is set from the same flag, so colour and state never disagree.
        activity.nextButton.setBackgroundResource(enough ? R.drawable.bg_corner_lkl_blue : R.drawable.bg_corner_btn_gray_little);
    }
}
