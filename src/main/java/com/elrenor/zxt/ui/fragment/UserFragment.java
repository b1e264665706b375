/*
 * Shows the user-center screen. It switches between a logged-out panel and a logged-in panel based
 * on AppConfig.isLogin(). It fetches the user's profile, counters and unread-message state through
 * the API service, and sends taps to the matching screens. State arrives three ways: lifecycle
 * callbacks (initData, onResume, onSwitch), EventBus events for login, logout, avatar and nickname
 * changes, and the asynchronous callbacks of loadData and loadUnReadMsgData. Avatar and nickname
 * are written to AppConfig before they are shown, so bindUserBasicInfo and the change-event
 * handlers read them back from there. ButterKnife.bind in initContentView must set the bound views
 * before any method here touches them.
 */
package com.elrenor.zxt.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.OrderType;
import com.elrenor.zxt.common.event.ChangeAvatarEvent;
import com.elrenor.zxt.common.event.ChangeNickNameEvent;
import com.elrenor.zxt.common.event.LoginEvent;
import com.elrenor.zxt.common.event.LogoutEvent;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.UnreadMsgData;
import com.elrenor.zxt.model.usercenter.UserInfoData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.zxt.ui.activity.usercenter.LoginActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyQRCodeActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyRemarkActivity;
import com.elrenor.zxt.ui.activity.usercenter.SettingsActivity;
import com.elrenor.zxt.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.zxt.ui.activity.usercenter.WealthCenterActivity;
import com.elrenor.zxt.ui.view.OrderCategoryView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class UserFragment extends BaseFragment {

    @BindView(R.id.rl_not_login)
    View mNotLoginView;

    @BindView(R.id.rl_has_login)
    View mHasLoginView;

    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;

    @BindView(R.id.tv_name)
    TextView mNameView;

    @BindView(R.id.v_red_dot)
    View mRedDotView;

    @BindView(R.id.tv_wealth_price)
    TextView mWealthView;

    @BindView(R.id.tv_coupon_count)
    TextView mCouponCountView;

    @BindView(R.id.ov_not_pay)
    OrderCategoryView mNotPayOrderView;

    @BindView(R.id.ov_not_use)
    OrderCategoryView mNotUseOrderView;

    @BindView(R.id.ov_not_remark)
    OrderCategoryView mNotRemarkOrderView;

    @BindView(R.id.ov_done)
    OrderCategoryView mDoneOrderView;

    /**
     * Holds the last non-null profile from loadData and supplies the balance passed to the wealth
     * screen. It stays null until the first successful load, so onWealthClick does nothing before
     * then.
     */
    private UserInfoData mUserInfo;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        // Binding must come first: refreshLoginState below, and every later method, dereference
        // the bound view fields, which are null until this call.
        ButterKnife.bind(this, mRootView);

        // Registered here and unregistered in onDestroy. EventBus finds the onEvent overloads
        // below by method name and parameter type, so renaming them silently stops delivery.
        EventBus.getDefault().register(this);

        refreshLoginState();
    }

    @Override
    protected void initData() {
        super.initData();

        // Every order badge starts at zero; loadData later fills in the pending-order counts once
        // the profile arrives.
        mNotPayOrderView.setData(R.drawable.daifukuan, R.string.order_not_pay, 0);
        mNotUseOrderView.setData(R.drawable.daishiyong, R.string.order_not_use, 0);
        mNotRemarkOrderView.setData(R.drawable.daipingjia, R.string.order_not_remark, 0);
        mDoneOrderView.setData(R.drawable.yiwancheng, R.string.order_done, 0);

        // Only this first load shows the loading dialog. Both callbacks of loadData dismiss it,
        // including the null-payload path.
        if (AppConfig.isLogin()) {
            showLoadingDialog();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unread state is fetched again on every resume while logged in; when logged out, the dot
        // is hidden without a request.
        if (AppConfig.isLogin()) {
            loadUnReadMsgData();
        } else {
            updateMessageDotView(false);
        }
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onSwitch() {
        super.onSwitch();

        // Reloads the profile each time this fragment is switched to while logged in, without
        // showing the loading dialog.
        if (AppConfig.isLogin()) {
            loadData();
        }
    }

    /**
     * Exactly one of the two panels is visible at a time, chosen by the current login flag.
     */
    private void refreshLoginState() {
        if (AppConfig.isLogin()) {
            mNotLoginView.setVisibility(View.GONE);
            mHasLoginView.setVisibility(View.VISIBLE);
        } else {
            mNotLoginView.setVisibility(View.VISIBLE);
            mHasLoginView.setVisibility(View.GONE);
        }
    }

    /**
     * On login this shows the logged-in panel and then fetches both the profile and the unread
     * state, with no loading dialog.
     */
    public void onEvent(LoginEvent event) {
        refreshLoginState();

        loadData();
        loadUnReadMsgData();
    }

    /**
     * On logout no request is made: the dot is hidden, and balance, coupon count and pending-order
     * badges go back to placeholders.
     */
    public void onEvent(LogoutEvent event) {
        refreshLoginState();
        updateMessageDotView(false);
        clear();
    }

    /**
     * Reads the avatar from AppConfig rather than from the event, so whoever posts this event must
     * store the new value there first.
     */
    public void onEvent(ChangeAvatarEvent event) {
        mImageView.setImageURI(AppConfig.getAvatar());
    }

    /**
     * Likewise the nickname comes from AppConfig, not from the event.
     */
    public void onEvent(ChangeNickNameEvent event) {
        mNameView.setText(AppConfig.getNickName());
    }

    /**
     * Fetches the profile asynchronously. A null payload is routed to onError, so the dialog is
     * dismissed either way and the screen keeps its previous values.
     */
    private void loadData() {
        Call<BaseResponse<UserInfoData>> call = RequestUtil.getApiService().getUserInfo();
        call.enqueue(new BasesCallBack<UserInfoData>(){

            @Override
            protected void onSuccess(UserInfoData data, boolean fromCache) {
                UserFragment.this.dismissProgressDialog();

                if (data == null) {
                    onError(null, null);
                } else {
                    // Avatar and nickname are stored before bindData because bindUserBasicInfo
                    // reads them back from AppConfig, not from data.
                    AppConfig.setAvatar(data.image);
                    AppConfig.setNickName(data.nickname);
                    bindData(data);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                UserFragment.this.dismissProgressDialog();
            }
        });
    }

    private void loadUnReadMsgData() {
        Call<BaseResponse<UnreadMsgData>> call = RequestUtil.getApiService().getUnReadMsgData();
        call.enqueue(new BasesCallBack<UnreadMsgData>() {
            @Override
            protected void onSuccess(UnreadMsgData data, boolean fromCache) {
                // A null payload, like an error, hides the red dot.
                if (data == null) {
                    updateMessageDotView(false);
                } else {
                    updateMessageDotView(NumberUtil.getInteger(data.isNew) == 0);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                updateMessageDotView(false);
            }
        });
    }

    private void updateMessageDotView(boolean hasUnread) {
        mRedDotView.setVisibility(hasUnread ? View.VISIBLE :View.GONE);
    }

    private void bindUserBasicInfo() {
        mImageView.setImageURI(AppConfig.getAvatar());
        mNameView.setText(AppConfig.getNickName());
    }

    /**
     * Null data leaves the views and mUserInfo unchanged. The login check is repeated because the
     * response can arrive after a logout; in that case placeholders replace the fetched numbers.
     */
    private void bindData(UserInfoData data) {
        if (data != null) {
            mUserInfo = data;

            bindUserBasicInfo();

            if (AppConfig.isLogin()) {
                // Balance and ticket count are formatted through string resources that take the
                // raw values as format arguments.
                mWealthView.setText(getString(R.string.price, data.balance));
                mCouponCountView.setText(getString(R.string.zhang_count, data.ticketNum));
                mNotPayOrderView.updateNum(NumberUtil.getInteger(data.waitPay, 0));
                mNotUseOrderView.updateNum(NumberUtil.getInteger(data.waitUse, 0));
                mNotRemarkOrderView.updateNum(NumberUtil.getInteger(data.waitComment, 0));
            } else {
                clear();
            }
        }
    }

    /**
     * Resets the logged-in figures to placeholders: "--" for balance and coupons and zero for the
     * pending-order badges.
     */
    private void clear() {
        mWealthView.setText("--");
        mCouponCountView.setText("--");
        mNotPayOrderView.updateNum(0);
        mNotUseOrderView.updateNum(0);
        mNotRemarkOrderView.updateNum(0);
    }

    /**
     * Settings opens without a login check, as onLoginClick does. Each other handler below
     * navigates only when ExtendUtil.checkLogin returns true.
     */
    @OnClick(R.id.iv_setting)
    void onSettingsClick() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_message)
    void onMessageClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToMessage(getActivity());
        }
    }

    @OnClick(R.id.rl_mod_info)
    void onModInfoClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_wealth)
    void onWealthClick() {
        // Also requires a loaded profile, because the balance handed to the wealth screen comes
        // from mUserInfo.
        if (ExtendUtil.checkLogin(getActivity()) && mUserInfo != null) {
            Intent intent = new Intent(getActivity(), WealthCenterActivity.class);
            intent.putExtra(IntentConstant.PRICE, mUserInfo.balance);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_coupon)
    void onCouponClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyCouponActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The order handlers all open the same order list and differ only in the OrderType filter they
     * pass.
     */
    @OnClick(R.id.rl_order_all)
    void onOrderAllClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), OrderType.TYPE_ALL);
        }
    }

    @OnClick(R.id.ov_not_pay)
    void onOrderNotPayClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), OrderType.TYPE_NOT_PAY);
        }
    }

    @OnClick(R.id.ov_not_use)
    void onOrderNotUseClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), OrderType.TYPE_NOT_USE);
        }
    }

    @OnClick(R.id.ov_not_remark)
    void onOrderNotRemarkClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), OrderType.TYPE_NOT_REMARK);
        }
    }

    @OnClick(R.id.ov_done)
    void onOrderDoneClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), OrderType.TYPE_DONE);
        }
    }

    @OnClick(R.id.rl_tui_guang)
    void onTuiguangClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyQRCodeActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_remark)
    void onRemarkClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyRemarkActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_favorite)
    void onFavoriteClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), FavoriteActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Bound to the logged-out panel itself, so a tap anywhere on it opens the login screen.
     */
    @OnClick(R.id.rl_not_login)
    void onLoginClick() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
}
