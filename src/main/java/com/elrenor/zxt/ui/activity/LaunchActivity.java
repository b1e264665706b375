/*
 * Splash screen that waits for four independent conditions before opening MainActivity. These are
 * a one-second minimum display, the end of the location permission request, the database being
 * opened or copied on a background thread, and the end of the upgrade check. Each completion sets
 * its flag and calls jumpToMainPage, which moves on only once every flag is set, so the order in
 * which they finish does not matter. A forced upgrade never sets its flag, so startup stops at its
 * dialog.
 */
package com.elrenor.zxt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.common.update.AppUpdateManager;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.UpgradeData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.FileUtil;
import com.elrenor.zxt.utils.NumberUtil;

import java.io.File;

import retrofit2.Call;

public class LaunchActivity extends Activity {
    /**
     * Fine and coarse location are requested together at launch.
     */
    private static final String[] PERMISSIONS_REQUEST = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set by the one-second timer posted in onCreate.
     */
    private boolean mTimeElapsed;

    /**
     * Set once the permission request completes, whether or not it was granted.
     */
    private boolean mPermissionGranted;

    private boolean mDataBaseOpened;

    private boolean mUpgradeChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        PermissionMediator.checkPermission(this, PERMISSIONS_REQUEST, mPermissionListener);
        checkUpgrade();
        // Minimum splash time: even when every other check is quick, the main page opens no sooner
        // than 1000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTimeElapsed = true;
                jumpToMainPage();
            }
        }, 1000L);
        // Database file path under the app's files directory, in a db subfolder, with the file
        // named GlobalConstant.DB_NAME.
        final String dbPath = getFilesDir() + File.separator + "db" + File.separator + GlobalConstant.DB_NAME;
        // Opening or copying the database runs off the main thread; the flag is then set back on
        // the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.isDBExists(dbPath)) {
                    // If the file is missing it is copied instead; copyDB also calls init.
                    DbHelper.getInstance().init(dbPath);
                } else {
                    FileUtil.copyDB(LaunchActivity.this);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBaseOpened = true;
                        jumpToMainPage();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    private PermissionMediator.OnPermissionRequestListener mPermissionListener = new PermissionMediator.DefaultPermissionRequest() {
        // Both callback forms mark the request as done whatever the outcome, so a denied
        // permission still lets startup continue.
        @Override
        public void onPermissionRequest(boolean granted, String permission) {
            onPermissionRequest();
        }

        @Override
        public void onPermissionRequest(boolean isAllAuthorized, @NonNull String[] permissions, @NonNull int[] grantResults) {
            onPermissionRequest();
        }

        private void onPermissionRequest() {
            mPermissionGranted = true;
            jumpToMainPage();
        }
    };

    private void jumpToMainPage() {
        // Acts only when all four flags are true; earlier calls return without doing anything.
        if (mTimeElapsed && mPermissionGranted && mDataBaseOpened && mUpgradeChecked) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so pressing back on the main page
            // does not return to it.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionMediator so it can call the listener passed to
        // checkPermission.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }


    private void checkUpgrade() {
        Call<BaseResponse<UpgradeData>> call = RequestUtil.getApiService().checkUpgradeInfo(String.valueOf(AppConfig.CLIENT_TYPE));
        call.enqueue(new BasesCallBack<UpgradeData>() {
            @Override
            protected void onSuccess(UpgradeData data, boolean fromCache) {
                // Startup continues without a dialog when there is no data, isUpdate is not 1, or
                // there is no update text; a failed request in onError does the same.
                if (data == null || NumberUtil.getInteger(data.isUpdate) != 1 || data.updateInfo == null) {
                    mUpgradeChecked = true;
                    jumpToMainPage();
                } else {
                    // Turns the two-character sequence backslash-n in the server text into real
                    // line breaks for the dialog.
                    data.updateInfo = data.updateInfo.replace("\\n", "\n");
                    showUpgradeDialog(data);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                mUpgradeChecked = true;
                jumpToMainPage();
            }
        });
    }

    private void showUpgradeDialog(final UpgradeData data) {
        // An isCompel of 1 means a forced upgrade: the dialog offers only the upgrade button, and
        // cancelling it ends the process.
        if (NumberUtil.getInteger(data.isCompel) == 1) {
            Dialog dialog = DialogUtil.createAlertDialog(this,
                    getString(R.string.upgrade_title),
                    data.updateInfo,
                    getString(R.string.upgrade),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdateManager(LaunchActivity.this).download();
                        }
                    });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The upgrade flag is never set here, so leaving this dialog exits the app
                    // instead of entering it.
                    System.exit(0);
                }
            });
            dialog.show();
        } else {
            Dialog dialog = DialogUtil.createAlertDialog(this,
                    getString(R.string.upgrade_title),
                    data.updateInfo,
                    getString(R.string.upgrade),
                    getString(R.string.cancel_update),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdateManager(LaunchActivity.this).download();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Skipping the optional upgrade marks the check as done and lets
                            // startup continue.
                            mUpgradeChecked = true;
                            jumpToMainPage();
                        }
                    }
            );
            // The optional dialog closes with its buttons or the back key; back skips the upgrade
            // like the cancel button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mUpgradeChecked = true;
                    jumpToMainPage();
                }
            });
            dialog.show();
        }
    }
}
