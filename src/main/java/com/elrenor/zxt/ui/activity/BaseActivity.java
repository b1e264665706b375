/*
 * Base for the app's screens. onCreate inflates the subclass layout and sets up a fling detector.
 * It then calls getIntentData, initHeaderView, initContentView and initData in that order, so
 * subclasses fill in these hooks. The class also reports resume and pause to the analytics agent
 * and owns one lazily built loading dialog and one progress dialog. It routes permission results
 * to PermissionMediator and finishes the screen on a long rightward swipe unless a subclass blocks
 * it.
 */
package com.elrenor.zxt.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.ui.common.dialog.LoadingDialog;
import com.elrenor.zxt.ui.common.listener.IProgressDialog;
import com.elrenor.zxt.utils.ExtendUtil;

public abstract class BaseActivity extends FragmentActivity implements IProgressDialog, View.OnClickListener {

    private static final String TAG = BaseActivity.class.getSimpleName();

    protected GestureDetector mGestureDetector;

    /**
     * Both dialogs are created on their first show and reused afterwards.
     */
    private volatile ProgressDialog mProgressDialog;
    private volatile LoadingDialog mLoadingDialog;

    protected abstract int getContentLayout();

    private View mRootView;
    /**
     * Set once a qualifying fling finishes the screen; from then on every ACTION_UP is consumed,
     * so the lift that ends the swipe reaches no view. Nothing in this class clears it.
     */
    private boolean mIsFling;
    /**
     * When true, dispatchTouchEvent skips both the gesture detector and the ACTION_UP check.
     */
    private boolean mBolckFling;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "current activity: {}", getClass().getName());
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the root element's layout_ attributes;
        // setContentView(View) then gives the root full-size params.
        mRootView = LayoutInflater.from(this).inflate(getContentLayout(), null);
        setContentView(mRootView);
        mGestureDetector = new GestureDetector(getApplicationContext(), new BaseGestureDetector());
        // Intent data is read before views are set up, and initData runs last so it can use what
        // initContentView prepared.
        getIntentData();
        initHeaderView();
        initContentView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void setBolckFling(boolean bBolckFling) {
        this.mBolckFling = bBolckFling;
    }

    protected void getIntentData() {

    }

    protected void initHeaderView() {
        // A layout without tv_back yields null here, which setOnClickListener skips.
        setOnClickListener(findViewById(R.id.tv_back));
    }

    protected void initContentView() {

    }

    protected void initData() {

    }

    /**
     * A null array and null entries are skipped; every view gets this activity as its listener, so
     * clicks land in onClick.
     */
    protected void setOnClickListener(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.loading_dialog);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The loading dialog can't be cancelled by back or an outside touch. The isFinishing check
        // and the BadTokenException catch keep a show during teardown from crashing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            try {
                mLoadingDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }
        // Unlike the loading dialog, this one can be dismissed by back or by touching outside it.
        mProgressDialog.setCanceledOnTouchOutside(true);
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            try {
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Closes whichever of the two dialogs is showing, so one call serves after either show
        // method.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void setActivityTitle(int resId) {
        setActivityTitle(getString(resId));
    }

    /**
     * Acts only if the layout has a TextView with id tv_title; otherwise the title is dropped
     * without error.
     */
    protected void setActivityTitle(String title) {
        View titleView = this.findViewById(R.id.tv_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the views do, so a swipe can finish the screen
        // first.
        if (!mBolckFling) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(ev);
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mIsFling) {
                        return true;
                    }
                    break;
            }
        }
        // An exception from the views' touch handling is logged, and the event is reported as
        // unhandled instead of propagating.
        boolean bRet = false;
        try {
            bRet = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return bRet;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so PermissionMediator can answer the request it started.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returning true makes onFling report the gesture as consumed; an override returning false
     * lets the default onFling run instead.
     */
    protected boolean onMyGestureDetectorFling() {
        mIsFling = true;
        finish();
        return true;
    }

    private class BaseGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null) {
                float distanceX = e2.getX() - e1.getX();
                float distanceY = Math.abs(e2.getY() - e1.getY());
                // Qualifies only when the swipe goes rightward more than it moves vertically and
                // farther than dip2px gives for 150. For example, 500 px right and 80 px down
                // qualifies if that length is under 500.
                if ((distanceX > distanceY) && ((e2.getX() - e1.getX()) > ExtendUtil.dip2px(getApplicationContext(), 150.0f))) {
                    if (onMyGestureDetectorFling()) {
                        return true;
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // If either event is null, no fling is acted on.
            return false;
        }
    }
}
