/*
 * Main screen with a bottom radio group that switches among home, category and user fragments
 * through FragmentTabController. It keeps the selected tab across recreation and new intents. Once
 * coarse location is granted it starts a location request, then reconciles the located city with
 * the city saved in AppConfig. It prompts the user with dialogs as needed and posts a
 * LocationCityEvent on EventBus once the city is settled. It implements IProgressDialog with two
 * lazily created dialogs that are shown separately and dismissed together.
 */
package com.elrenor.zxt.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.MainTabConstant;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.common.location.LocationListener;
import com.elrenor.zxt.common.location.LocationManager;
import com.elrenor.zxt.common.location.LocationManagerBaidu;
import com.elrenor.zxt.common.location.LocationModel;
import com.elrenor.zxt.common.location.LocationType;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.ui.common.dialog.LoadingDialog;
import com.elrenor.zxt.ui.common.listener.IProgressDialog;
import com.elrenor.zxt.ui.fragment.FragmentTabController;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.NumberUtil;

import de.greenrobot.event.EventBus;

public class MainActivity extends FragmentActivity implements IProgressDialog, LocationListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Controls fragment switching in the frame; its current tab index is what gets saved and
     * restored.
     */
    private FragmentTabController mTabController;

    /**
     * Created on first use and reused for every later show.
     */
    private volatile LoadingDialog mLoadingDialog;

    private volatile ProgressDialog mProgressDialog;

    @BindView(R.id.rb_home)
    RadioButton mHomeButton;

    @BindView(R.id.rb_category)
    RadioButton mCategoryButton;

    @BindView(R.id.rg_bottom)
    RadioGroup mBottomGroup;

    @BindView(R.id.rb_user)
    RadioButton mUserCenterButton;

    private LocationManager mLocationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        int currentTab = MainTabConstant.TAB_HOME;
        // A recreated activity reopens the tab stored by onSaveInstanceState; a fresh start opens
        // the home tab.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(MainTabConstant.TAB_ITEM, MainTabConstant.TAB_HOME);
        }
        mTabController = new FragmentTabController(this, R.id.fl_frame, currentTab);
        initBottom();
        // The manager is built with the application context and registered with this activity as
        // its listener, so results come back through onLocationFinished.
        mLocationManager = new LocationManagerBaidu(getApplicationContext());
        mLocationManager.register(this, true);
        // A location is requested only when coarse location is granted; when it is denied, nothing
        // here starts a request.
        PermissionMediator.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionMediator.DefaultPermissionRequest() {
            @Override
            public void onPermissionRequest(boolean granted, String permission) {
                if (granted) {
                    mLocationManager.locate(LocationType.MULTY);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with a tab extra switches the fragment and checks the matching button.
        // Checking the button also fires the group listener, which updates the icons. If the extra
        // is not an int, the current tab is used. An unknown index changes the fragment but checks
        // no button.
        if (intent.hasExtra(MainTabConstant.TAB_ITEM)) {
            int tabIndex = intent.getExtras().getInt(MainTabConstant.TAB_ITEM, mTabController.getCurrentTab());
            mTabController.switchFragment(tabIndex);
            switch (tabIndex) {
                case MainTabConstant.TAB_HOME:
                    mHomeButton.setChecked(true);
                    break;
                case MainTabConstant.TAB_CATEGORY:
                    mCategoryButton.setChecked(true);
                    break;
                case MainTabConstant.TAB_USER:
                    mUserCenterButton.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the same tab after recreation.
        outState.putInt(MainTabConstant.TAB_ITEM, mTabController.getCurrentTab());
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

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog(this, R.style.loading_dialog);
            // Cannot be cancelled with back or by touching outside, unlike the progress dialog
            // below.
            dialog.setCancelable(false);
            mLoadingDialog = dialog;
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped if the dialog is already visible or the activity is finishing. A
        // BadTokenException from a window that is no longer valid is logged instead of crashing.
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
            mProgressDialog.setMessage(MainActivity.this.getString(R.string.loading));
        }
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
        // Dismisses both dialog kinds, so one call clears whichever was shown.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onLocationFinished(boolean success, LocationModel location) {
        // When location fails, a prompt appears only if no city has been chosen yet, meaning
        // getCityCodeNoDefault is empty; a user with a saved city sees nothing.
        if (!success) {
            if (TextUtils.isEmpty(AppConfig.getCityCodeNoDefault())) {
                showSwitchToDefaultCityDialog();
            }
        } else {
            AppConfig.setLat(location.latitude);
            AppConfig.setLng(location.longitude);
            // The located city name is looked up in the local database; a name not found there is
            // handled like a failure.
            City city = DbHelper.getInstance().getCity(location.city);
            if (city == null) {
                if (TextUtils.isEmpty(AppConfig.getCityCodeNoDefault())) {
                    showSwitchToDefaultCityDialog();
                }
            } else {
                // The located city is saved as the location city even if the user later declines
                // to switch to it.
                AppConfig.setLocationCityCode(city.city_id);
                AppConfig.setLocationCityName(city.city_name);
                // The saved code is a string, so the id is converted before comparing. For
                // example, id 101 matches code "101" and just posts the event, while a saved code
                // of "102" shows the switch dialog.
                if (!String.valueOf(city.city_id).equals(AppConfig.getCityCode())) {
                    showSwitchCityDialog(city);
                } else {
                    EventBus.getDefault().post(new LocationCityEvent(city));
                }
            }
        }
    }

    private void initBottom() {
        mBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All icons go back to their unselected images first, then the checked button gets
                // its selected one, so only one tab shows a selected icon.
                resetBottomImage();
                // An unknown id falls through and opens the home tab.
                int index = MainTabConstant.TAB_HOME;
                switch (checkedId) {
                    case R.id.rb_home:
                        index = MainTabConstant.TAB_HOME;
                        mHomeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shouye_r, 0, 0);
                        break;
                    case R.id.rb_category:
                        index = MainTabConstant.TAB_CATEGORY;
                        mCategoryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fenlei_r, 0, 0);
                        break;
                    case R.id.rb_user:
                        index = MainTabConstant.TAB_USER;
                        mUserCenterButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wode_r, 0, 0);
                        break;
                    default:
                        break;
                }
                mTabController.switchFragment(index);
            }
        });
    }

    private void resetBottomImage() {
        mHomeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shouye_h, 0, 0);
        mCategoryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fenlei, 0, 0);
        mUserCenterButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wode_h, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionMediator so the listener given in onCreate receives the result.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    private void showSwitchToDefaultCityDialog() {
        // Dialogs are not shown for a finishing activity, whose window can no longer host them.
        if (!isFinishing()) {
            DialogUtil.createAlertDialog(this,
                    getString(R.string.locate_failed),
                    getString(R.string.location_choose_default_city_message, AppConfig.getDefaultCityName()),
                    getString(R.string.choose_city),
                    AppConfig.getDefaultCityName(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing a city opens ChooseCityActivity; this dialog saves nothing
                            // itself.
                            Intent intent = new Intent(MainActivity.this, ChooseCityActivity.class);
                            startActivity(intent);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The second button, labelled with the default city name, saves the
                            // default city and notifies listeners.
                            AppConfig.setCityCode(String.valueOf(AppConfig.getDefaultCityCode()));
                            AppConfig.setCityName(AppConfig.getDefaultCityName());
                            postCityEvent();
                        }
                    }).show();
        }
    }


    private void showSwitchCityDialog(final City city) {
        if (!isFinishing()) {
            DialogUtil.createAlertDialog(this,
                    getString(R.string.switch_city_remind),
                    getString(R.string.switch_city_content, city.city_name),
                    getString(R.string.ok_switch),
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming saves the located city as the current one and notifies
                            // listeners; cancelling keeps the current city.
                            AppConfig.setCityCode(String.valueOf(city.city_id));
                            AppConfig.setCityName(city.city_name);
                            postCityEvent();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }


    }

    private void postCityEvent() {
        // The event carries a City rebuilt from the saved code and name, so listeners get the same
        // type as from the location path.
        City city = new City();
        city.city_id = NumberUtil.getInteger(AppConfig.getCityCode());
        city.city_name = AppConfig.getCityName();
        EventBus.getDefault().post(new LocationCityEvent(city));
    }
}
