/*
 * Shows one coupon: setData fills four bound text views from a CouponItem and keeps the item, the
 * receive button passes that kept item to the registered listener, and the close button dismisses.
 * The dialog does not dismiss itself on receive, so the listener decides what happens next.
 */
package com.elrenor.zxt.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.model.home.CouponItem;

public class CouponReceiveDialog extends Dialog {
    public interface OnCouponReceiveListener {
        void onCouponReceive(CouponItem item);
    }
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_coupon)
    TextView mCouponView;
    @BindView(R.id.tv_valid_date)
    TextView mValidDateView;

    private CouponItem mItem;
    private OnCouponReceiveListener mListener;

    public CouponReceiveDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_hongbao_receive);
        // Binding must follow setContentView, because the required views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside the window does not.
        setCanceledOnTouchOutside(false);
    }

    public void setOnCouponReceiveListener(OnCouponReceiveListener listener) {
        mListener = listener;
    }

    public void setData(CouponItem item) {
        if (item != null) {
            // Mutates the caller's item: when quan is null and amount is not, quan takes amount's
            // value.
            if (null != item.amount && null == item.quan) {
                item.quan = item.amount;
            }
            // A null item changes nothing, so any earlier mItem stays in place and is what the
            // receive button passes on.
            mItem = item;
            mNameView.setText(item.shopName);
            mCouponView.setText(getContext().getString(R.string.coupon_man, item.man));
            mValidDateView.setText(getContext().getString(R.string.valid_date_honghao, item.start, item.end));
            Spannable wordtoSpan = new SpannableString(getContext().getString(R.string.yuan_chinese, item.quan));
            // Enlarges only the last character to 30 dp; for a five-character string the span
            // covers index 4 to 5.
            wordtoSpan.setSpan(new AbsoluteSizeSpan(30, true), wordtoSpan.length() - 1, wordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mPriceView.setText(wordtoSpan);
        }
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.iv_receive)
    void onReceiveClick() {
        if (null != mListener) {
            mListener.onCouponReceive(mItem);
        }
    }
}
