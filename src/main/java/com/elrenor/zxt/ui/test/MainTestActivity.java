/*
 * A test screen whose buttons try out sample features: loading a remote image into the bound image
 * view, asking for coarse location and showing the result in a toast, handing a web address to
 * ProtocolManager, opening BridgeActivity, and posting a LoginEvent that this same activity
 * receives in onEvent. initContentView binds the views and registers with EventBus, and onDestroy
 * unregisters, so the subscription lasts for the activity's life. Permission results go through
 * onRequestPermissionsResult to PermissionMediator, the same helper onLocate uses to ask for the
 * permission.
 */
package com.elrenor.zxt.ui.test;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.event.LoginEvent;
import com.elrenor.zxt.common.location.LocationListener;
import com.elrenor.zxt.common.location.LocationManager;
import com.elrenor.zxt.common.location.LocationManagerBaidu;
import com.elrenor.zxt.common.location.LocationModel;
import com.elrenor.zxt.common.location.LocationType;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.protocol.ProtocolManager;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;

import de.greenrobot.event.EventBus;

public class MainTestActivity extends BaseActivity implements LocationListener {

    /**
     * Set by ButterKnife.bind in initContentView. It is null before that call and after the
     * binding is unbound.
     */
    @BindView(R.id.iv_fresco)
    SimpleDraweeView mImageView;

    /**
     * A new manager is created on every locate click, and the permission callback reads this
     * field, so it always holds the manager from the latest click.
     */
    private LocationManager mLocationManager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // This pairs with the unregister in onDestroy. Without it, the LoginEvent posted by
        // eventBus() would never reach onEvent.
        EventBus.getDefault().register(this);
        mImageView.setImageURI("https://img6.bdstatic.com/img/image/smallpic/chongwu1201.jpeg");
    }

    @Override
    public void onLocationFinished(boolean success, LocationModel locationModel) {
        Toast.makeText(this, locationModel.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on so that the check started in onLocate can get its answer. The
        // super call keeps the base class's own handling.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    // EventBus.
    public void onEvent(LoginEvent event) {
        // EventBus reaches this method by its onEvent name and LoginEvent parameter. The
        // eventBus() button posts isLogin true, so this shows "login: true".
        DialogUtil.showShortPromptToast(this, "login: " + event.isLogin);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means the bus no longer holds this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.bt_locate)
    public void onLocate() {
        mLocationManager = new LocationManagerBaidu(getApplicationContext());
        // The activity is registered as the listener before permission is checked, so
        // onLocationFinished is in place by the time locate can run.
        mLocationManager.register(this, true);
        PermissionMediator.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean granted, String permission) {
                if (granted) {
                    // Locating starts only when coarse location is granted. If it is denied,
                    // nothing is located and no toast appears.
                    mLocationManager.locate(LocationType.MULTY);
                }
            }
        });
    }

    @OnClick(R.id.bt_net)
    public void onNet() {

    }

    @OnClick(R.id.bt_list)
    void onToList() {

    }

    @OnClick(R.id.bt_enter_h5)
    public void onEnterH5() {
        ProtocolManager.resolve(this, "https://www.baidu.com");
    }

    @OnClick(R.id.bt_js_bridge)
    public void onJsBridge() {
        Intent intent = new Intent(this, BridgeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_event_bus)
    void eventBus() {
        // The event goes to every registered subscriber, including this activity's onEvent, which
        // shows the login prompt.
        EventBus.getDefault().post(new LoginEvent(true));
    }

}
