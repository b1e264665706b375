/*
 * Profile screen showing the avatar, the nickname and a masked phone number, with entries that
 * open editors, web pages and bank card screens. Changing the avatar runs as a chain of activity
 * results. A photo from the album or camera goes to a 1:1 crop, the cropped file is uploaded
 * through OSSUploadHelper, and the returned image id is sent to the server in changeAvatar.
 * mTempAvatarFilePath carries the file between these steps. The screen registers with EventBus in
 * initData, unregisters in onDestroy, and refreshes the nickname when a ChangeNickNameEvent
 * arrives.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.event.ChangeAvatarEvent;
import com.elrenor.zxt.common.event.ChangeNickNameEvent;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.common.upload.OSSUploadHelper;
import com.elrenor.zxt.common.upload.OnUploadListener;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.ChangeAvatarInput;
import com.elrenor.zxt.model.usercenter.AvatarData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.BankCardListActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModNickNameActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPasswordActivity;
import com.elrenor.zxt.ui.activity.usercenter.mod.ModPhoneStepOneActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity implements OnUploadListener {
    private static final String TAG = UserInfoActivity.class.getSimpleName();


    /**
     * Request codes for startActivityForResult. Together with REQUEST_MOD_PHONE the six values are
     * distinct, so onActivityResult can tell which step returned.
     */
    private static final int REQUEST_CODE_IMAGE_LOAD_FROM_LOCAL = 0;
    private static final int REQUEST_CODE_IMAGE_LOAD_FROM_CAMERA = 1;
    private static final int REQUEST_CODE_IMAGE_ZOOM_RESULT = 2;
    private static final int REQUEST_CODE_VERIFY_PASSWORD_BANK = 3;
    private static final int REQUEST_CODE_VERIFY_PASSWORD_MOD = 4;

    /**
     * Prefix and extension of the crop output file, giving names like crop_<millis>.jpg.
     */
    private static final String CROP_TAG = "crop_";
    private static final String IMG_EXTENSION = ".jpg";
    private static final int REQUEST_MOD_PHONE = 5;

    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;

    /**
     * Overlay with the album, camera and cancel choices. The avatar row shows it. It is hidden by
     * cancel, a tap on the overlay itself, an upload failure, or either outcome of changeAvatar.
     */
    @BindView(R.id.layout_change_avatar)
    View mChooseDialogView;

    @BindView(R.id.tv_nick_name)
    TextView mNickNameView;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;

    @BindView(R.id.tv_bank_count)
    TextView mBankCountView;

    /**
     * Path of the image file in the current avatar step. It holds the camera target after
     * jump2Camera and the crop output after startPhotoZoom, and is read by the camera result and
     * by uploadAvatar.
     */
    private String mTempAvatarFilePath;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.user_info);
    }

    @Override
    protected void initData() {
        super.initData();

        mImageView.setImageURI(AppConfig.getAvatar());
        mNickNameView.setText(AppConfig.getNickName());
        // The phone number is shown masked by ExtendUtil.getStarPhone, both here and after a phone
        // change returns.
        mPhoneView.setText(ExtendUtil.getStarPhone(AppConfig.getPhoneNumber()));
        // Paired with the unregister in onDestroy, so events stop arriving once the screen is
        // gone.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.rl_avatar, R.id.rl_nick_name, R.id.rl_password, R.id.rl_address, R.id.rl_bank_card,
                                                                    R.id.rl_phone_call, R.id.rl_pay_password})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_avatar:
                // Only reveals the choice overlay; picking starts in onChangeAvatarClick.
                mChooseDialogView.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_nick_name:
                intent = new Intent(this, ModNickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_password:
                intent = new Intent(this, ModPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_address:
                JumpUtil.jumpToH5(this, getString(R.string.address),
                        ExtendUtil.getH5Url(this, R.string.user_address_url));
                break;
            case R.id.rl_phone_call:
                intent = new Intent(this, ModPhoneStepOneActivity.class);
                // Started for a result so the masked phone number can be refreshed when the change
                // screen returns.
                startActivityForResult(intent, REQUEST_MOD_PHONE);
                break;
            case R.id.rl_pay_password:
                // Opens pay password verification with no old password.
                jumpToPayVerifyCode(null);
                break;
            case R.id.rl_bank_card:
                // When a pay password is set, the user must pass PayPasswordVerifyActivity first,
                // and a non-cancelled result then opens the card list through onActivityResult.
                // Without a pay password the list opens directly.
                if (AppConfig.hasPayPassword()) {
                    intent = new Intent(this, PayPasswordVerifyActivity.class);
                    intent.putExtra(IntentConstant.TITLE, getString(R.string.bank_card));
                    startActivityForResult(intent, REQUEST_CODE_VERIFY_PASSWORD_BANK);
                } else {
                    jumpToBankCardList();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.layout_change_avatar, R.id.tv_choose_from_album, R.id.tv_camera, R.id.tv_cancel})
    void onChangeAvatarClick(View v) {
        switch (v.getId()) {
            case R.id.layout_change_avatar:
            // Tapping the overlay background or cancel closes the overlay without picking.
            case R.id.tv_cancel:
                mChooseDialogView.setVisibility(View.GONE);
                break;
            case R.id.tv_camera:
                // The camera path needs both camera and storage permission. Only the callback that
                // reports all permissions continues, and only when all of them were granted.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionMediator.checkPermission(this, permissions, new PermissionMediator.DefaultPermissionRequest() {
                    @Override
                    public void onPermissionRequest(boolean granted, String permission) {
                        super.onPermissionRequest(granted, permission);
                    }

                    @Override
                    public void onPermissionRequest(boolean isAllGranted, @NonNull String[] permissions, int[] grantResults) {
                        super.onPermissionRequest(isAllGranted, permissions, grantResults);
                        if (isAllGranted) {
                            jump2Camera();
                        }
                    }
                });
                break;
            case R.id.tv_choose_from_album:
                // The album path asks for storage permission alone, so it continues from the
                // single-permission callback when that permission is granted.
                PermissionMediator.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PermissionMediator.DefaultPermissionRequest() {
                            @Override
                            public void onPermissionRequest(boolean granted, String permission) {
                                super.onPermissionRequest(granted, permission);
                                if (granted) {
                                    chooseFromAlbum();
                                }
                            }

                            @Override
                            public void onPermissionRequest(boolean isAllGranted, @NonNull String[] permissions, int[] grantResults) {
                                super.onPermissionRequest(isAllGranted, permissions, grantResults);
                            }
                        });
                break;
            default:
                break;
        }
    }

    private File getAvatarDirFile() {
        File dirFile;
        // With external storage mounted, a hidden folder named by a dot plus the package name is
        // used; for package p the path is <external root>/.p/avatar. Otherwise the app's internal
        // files/avatar folder is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "."
                    + getPackageName() + File.separator + "avatar");
        } else {
            dirFile = new File(getFilesDir(), "avatar");
        }
        // The folder is created on demand, including missing parents, so callers can build file
        // paths in it directly.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile;
    }

    private void chooseFromAlbum() {
        Intent intentFromLocalImage = new Intent();
        intentFromLocalImage.setType("image/*");
        intentFromLocalImage.setAction(Intent.ACTION_PICK);
        try {
            // A missing picker app raises a runtime exception here. It is logged, and the tap does
            // nothing else.
            startActivityForResult(intentFromLocalImage, REQUEST_CODE_IMAGE_LOAD_FROM_LOCAL);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "can't start Image Activity");
        }
    }

    private void jump2Camera() {
        // Without mounted external storage the camera is not started, and a toast reports it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirFile = getAvatarDirFile();
            // The name is a timestamp such as <millis>.jpg, and any file already at that name is
            // deleted, so the camera writes a fresh file.
            File file = new File(dirFile.getAbsolutePath(), System.currentTimeMillis() + IMG_EXTENSION);
            if (file.exists()) {
                file.delete();
            }
            mTempAvatarFilePath = file.getAbsolutePath();

            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // The camera app receives a FileProvider content URI for the file, not a file path,
            // and writes the photo there.
            Uri uri = FileProvider.getUriForFile(this, ExtendUtil.getFileProviderName(this), file);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentFromCapture, REQUEST_CODE_IMAGE_LOAD_FROM_CAMERA);
        } else {
            DialogUtil.showShortPromptToast(this, R.string.sdcard_not_found);
        }
    }

    private void startPhotoZoom(Uri uri) {
        // Crop request with a 1:1 aspect, 320 by 320 pixel JPEG output. With return-data false the
        // image is written to the EXTRA_OUTPUT file instead of coming back in the result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the cropping app read the source URI, which for camera shots is a FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);

        // The crop target replaces the camera path, so later steps upload the cropped file rather
        // than the original shot.
        mTempAvatarFilePath = getAvatarDirFile().getAbsolutePath() + File.separator + CROP_TAG
                        + System.currentTimeMillis() + IMG_EXTENSION;
        Uri outUri = Uri.fromFile(new File(mTempAvatarFilePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_IMAGE_ZOOM_RESULT);
    }

    private void uploadAvatar() {
        File file = new File(mTempAvatarFilePath);
        // When the crop produced no file, nothing is uploaded and no progress dialog appears. The
        // dialog shown here is dismissed by the upload or changeAvatar callbacks.
        if (file.exists()) {
            showProgressDialog();
            // This activity is the listener, so onUploadSuccess or onUploadFailed continues the
            // chain.
            OSSUploadHelper.upload(getApplicationContext(), mTempAvatarFilePath, AppConfig.getUserId(), this);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Any cancelled result stops here. A cancelled pick, shot, crop, verification or phone
        // change triggers none of the steps below.
        if (Activity.RESULT_CANCELED == resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_IMAGE_LOAD_FROM_LOCAL:
                if (data != null) {
                    // The picked image's URI goes straight into cropping; a result without data is
                    // ignored.
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUEST_CODE_IMAGE_LOAD_FROM_CAMERA:
                // The URI is built from mTempAvatarFilePath before startPhotoZoom runs. It
                // therefore still points at the camera file, which startPhotoZoom then replaces
                // with the crop target.
                startPhotoZoom(FileProvider.getUriForFile(this, ExtendUtil.getFileProviderName(this), new File(mTempAvatarFilePath)));
                break;
            case REQUEST_CODE_IMAGE_ZOOM_RESULT:
                uploadAvatar();
                break;
            case REQUEST_CODE_VERIFY_PASSWORD_BANK:
                // Pay password verification returned without cancelling, so the card list opens.
                jumpToBankCardList();
                break;
            case REQUEST_CODE_VERIFY_PASSWORD_MOD:
                if (data != null) {
                    // Passes the returned password on as the old password when the result carries
                    // one.
                    jumpToPayVerifyCode(data.getStringExtra(IntentConstant.PASSWORD));
                } else {
                    jumpToPayVerifyCode(null);
                }
                break;
            case REQUEST_MOD_PHONE:
                // Re-reads the number from AppConfig, so a changed phone number shows masked.
                mPhoneView.setText(ExtendUtil.getStarPhone(AppConfig.getPhoneNumber()));
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void jumpToBankCardList() {
        Intent intent = new Intent(this, BankCardListActivity.class);
        startActivity(intent);
    }

    private void jumpToPayVerifyCode(String oldPassword) {
        Intent intent = new Intent(this, VerifyPayPasswordActivity.class);
        // The old password, possibly null, travels as the OLD_PASSWORD extra.
        intent.putExtra(IntentConstant.OLD_PASSWORD, oldPassword);
        startActivity(intent);
    }

    @Override
    public void onUploadSuccess(final String imageId) {
        // Upload callbacks are moved onto the UI thread, because changeAvatar and the failure path
        // update views and dialogs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeAvatar(imageId);
            }
        });
    }

    @Override
    public void onUploadFailed() {
        // On failure the progress dialog is closed, a toast is shown and the overlay is hidden;
        // the stored avatar is untouched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, R.string.update_avatar_failed);
                mChooseDialogView.setVisibility(View.GONE);
            }
        });
    }

    private void changeAvatar(String imageId) {
        final ChangeAvatarInput input = new ChangeAvatarInput();
        // The image id is the name the upload stored the file under.
        input.imgUrl = imageId;
        Call<BaseResponse<AvatarData>> call = RequestUtil.getApiService().changeAvatar(input);
        call.enqueue(new BasesCallBack<AvatarData>() {
            @Override
            protected void onSuccess(AvatarData data, boolean isCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
                // Prefers the image address returned by the server and falls back to the uploaded
                // id when the response has no data. The same value is both stored and displayed,
                // so with null data and an id X, X is saved and shown.
                AppConfig.setAvatar(data!=null?data.image:input.imgUrl);
                mImageView.setImageURI(data!=null?data.image:input.imgUrl);

                // Tells other subscribers that the avatar changed.
                EventBus.getDefault().post(new ChangeAvatarEvent());
                mChooseDialogView.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String retCode, String errorMsg) {
                dismissProgressDialog();
                // Both outcomes show the callback's retInfo message and close the overlay; only
                // success changes the stored avatar.
                DialogUtil.showShortPromptToast(UserInfoActivity.this, retInfo);
                mChooseDialogView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * EventBus delivers ChangeNickNameEvent here. The new name is read from AppConfig rather than
     * from the event.
     */
    public void onEvent(ChangeNickNameEvent event) {
        mNickNameView.setText(AppConfig.getNickName());
    }
}
