/*
 * Shows one order's details, fetched by the order id passed in the launching intent. getIntentData
 * stores that id, initContentView binds the views and fixes the image aspect ratio, and initData
 * shows the loading dialog and requests the order. A non-null response goes to bindData. bindData
 * fills the text views and, when a verify code exists, renders that code as a QR bitmap on a
 * worker thread and posts the bitmap back to the UI thread. A failed request or a null body shows
 * a load-failure toast.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.OrderDetail;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.QRCodeUtil;

import retrofit2.Call;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_verify_code)
    TextView mVerifyCodeView;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCodeImageView;
    @BindView(R.id.tv_order_id)
    TextView mOrderIdView;
    @BindView(R.id.tv_buy_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_pay_time)
    TextView mPayTimeView;
    /**
     * Set from the intent in getIntentData, then sent by loadOrderDetail and shown by bindData, so
     * it must be read before initData runs. It is null if the intent had no such extra.
     */
    private String mOrderId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mOrderId = getIntent().getStringExtra(IntentConstant.ORDER_ID);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.order_detail);
        mImageView.setAspectRatio(GlobalConstant.ImageRatio.LIST_ITEM);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        Call<BaseResponse<OrderDetail>> call = RequestUtil.getApiService().getOrderDetail(mOrderId);
        call.enqueue(new BasesCallBack<OrderDetail>() {
            @Override
            protected void onSuccess(OrderDetail data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null) {
                    // A null body is routed through onError so the user sees the same failure
                    // toast as for a failed request.
                    onError(null, null);
                } else {
                    bindData(data);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), R.string.load_fail_message);
            }
        });
    }

    private void bindData(final OrderDetail data) {
        if (data != null) {
            mImageView.setImageURI(data.imageURL);
            mNameView.setText(data.orderName);
            mPriceView.setText(getString(R.string.price, data.allPrice));
            // The label shows the code after ExtendUtil.getSpaceNumber formats it, while the QR
            // code below encodes the raw code.
            mVerifyCodeView.setText(getString(R.string.verify_code_param, ExtendUtil.getSpaceNumber(data.code)));
            mOrderIdView.setText(getString(R.string.order_id_param, mOrderId));
            mPhoneView.setText(getString(R.string.buy_phone_param, data.phone));
            mPayTimeView.setText(getString(R.string.pay_time_param, data.time));
            // No QR code is built for a null or empty code, so the image view keeps whatever the
            // layout gives it.
            if (!TextUtils.isEmpty(data.code)) {
                // The QR bitmap is built off the UI thread so the encoding work does not block it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The QR side length is 250dp, converted to pixels for this device.
                        final Bitmap bitmap = QRCodeUtil.create2DCode(data.code, ExtendUtil.dip2px(getApplicationContext(), 250));
                        if (bitmap != null) {
                            // Views may only be touched on the UI thread, so the bitmap is handed
                            // back through runOnUiThread; a null bitmap leaves the image view
                            // unchanged.
                            OrderDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mQrCodeImageView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }
                }).start();

            }
        }
    }

}
