/*
 * Shows the user's avatar, nickname, invite code and a QR code for an invite link built from that
 * code, all read from AppConfig. initData fills the text and avatar directly and hands the QR
 * bitmap to the image view once it is rendered. The right icon opens InviteActivity. The share
 * button fills a ShareDialog with the same invite link plus fixed title, text and icon strings.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.model.ShareModel;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.dialog.ShareDialog;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.QRCodeUtil;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_right_func)
    ImageView mRightFuncView;

    @BindView(R.id.iv_image)
    SimpleDraweeView mUserImageView;

    @BindView(R.id.tv_name)
    TextView mUserNameView;

    @BindView(R.id.tv_invite_code)
    TextView mInviteCodeView;

    @BindView(R.id.iv_qr_code)
    SimpleDraweeView mInviteCodeImageView;

    private ShareDialog mShareDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_tuiguang);

        mRightFuncView.setVisibility(View.VISIBLE);
        mRightFuncView.setImageResource(R.drawable.wodeyaoqing);
    }

    @Override
    protected void initData() {
        super.initData();

        mUserImageView.setImageURI(AppConfig.getAvatar());
        mUserNameView.setText(AppConfig.getNickName());

        mInviteCodeView.setText(getString(R.string.my_invite_code, AppConfig.getInviteCode()));

        // Declared final so the worker thread can capture it.
        final String qrCodeUrl = ExtendUtil.getH5Url(this, R.string.qr_code_url, AppConfig.getInviteCode());

        // 在子线程生成二维码，完成后回到主线程显示
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The QR side is 250dp converted to pixels for the current screen.
                final Bitmap bitmap = QRCodeUtil.create2DCode(qrCodeUrl, ExtendUtil.dip2px(getApplicationContext(), 250f));
                // A null bitmap leaves the QR view empty. A non-null one is set through
                // runOnUiThread, since Android views may only be touched on the main thread.
                if(bitmap != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mInviteCodeImageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    @OnClick(R.id.iv_right_func)
    void onRightFuncClick() {
        Intent intent = new Intent(this, InviteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_share_qrcode)
    void onShareClick() {
        String share_url = ExtendUtil.getH5Url(this, R.string.qr_code_url, AppConfig.getInviteCode());
        ShareModel share = new ShareModel(share_url,
                getString(R.string.share_title),
                getString(R.string.share_content),
                getString(R.string.app_icon_url));

        // The dialog is created on the first click and reused; each click replaces its share data
        // before showing it.
        if(mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        mShareDialog.setShareData(share);
        mShareDialog.show();
    }

}
