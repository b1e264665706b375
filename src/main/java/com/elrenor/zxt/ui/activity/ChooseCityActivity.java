/*
 * Lets the user pick a city from the full list read through DbHelper, from fuzzy search results,
 * or from the located city shown in a header row. Typing in the search box swaps the full list and
 * letter bar for the result list or a no-result message. Touching a letter on the side bar jumps
 * to that letter's first city using an index map built in initData, and briefly shows the letter
 * in an overlay window. Choosing a city stores its code and name in AppConfig, posts a
 * LocationCityEvent, adds it to the header's history and finishes.
 */
package com.elrenor.zxt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ChooseCityAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.common.location.LocationListener;
import com.elrenor.zxt.common.location.LocationManager;
import com.elrenor.zxt.common.location.LocationManagerBaidu;
import com.elrenor.zxt.common.location.LocationModel;
import com.elrenor.zxt.common.location.LocationType;
import com.elrenor.zxt.common.permission.PermissionMediator;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.ui.view.ChooseCityHeaderView;
import com.elrenor.zxt.ui.view.MyLetterListView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends BaseActivity
    implements LocationListener, MyLetterListView.OnTouchingLetterChangedListener {

    @BindView(R.id.et_search)
    EditText mSearchView;

    @BindView(R.id.lv_city)
    ListView mCityListView;

    @BindView(R.id.lv_search)
    ListView mSearchResultListView;

    @BindView(R.id.tv_no_result)
    TextView mNoResultView;

    @BindView(R.id.letter_list)
    MyLetterListView mLetterView;

    /**
     * Added directly to the WindowManager in initOverlay and removed in onDestroy, so it floats
     * above the content.
     */
    private TextView mOverlayView;

    /**
     * A Runnable, not a thread; it is posted on mHandler to hide the overlay.
     */
    private OverlayThread mOverlayThread = new OverlayThread();

    /**
     * Maps each letter to the adapter index of its first city; the indices exclude the header row.
     */
    private Map<String, Integer> mAlphaMap = new HashMap<>();

    private Handler mHandler = new Handler();

    private ChooseCityHeaderView mHeaderView;

    private ChooseCityAdapter mChooseCityAdapter;
    private ChooseCityAdapter mSearchResultAdapter;

    /**
     * Null until a location resolves to a known city; the header click uses it to choose between
     * locating again and choosing this city.
     */
    private City mLocateCity;

    private LocationManager mLocationManager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must come before any @BindView field is used; BaseActivity calls this hook after
        // setContentView, so the views already exist.
        ButterKnife.bind(this);

        setActivityTitle(R.string.choose_city);
        mHeaderView = new ChooseCityHeaderView(this);
        // The header is added before setAdapter, which older ListView versions require.
        mCityListView.addHeaderView(mHeaderView);

        mHeaderView.setOnLocateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocateCity == null) {
                    locate();
                } else {
                    onCityChosen(mLocateCity);
                }
            }
        });

        mLetterView.setOnTouchingLetterChangedListener(this);

        initOverlay();

        mChooseCityAdapter = new ChooseCityAdapter(this);
        mCityListView.setAdapter(mChooseCityAdapter);
        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header view, so it is subtracted; for example, position 3
                // with one header gives item 2. A tap on the header row itself chooses no city.
                if (position < mCityListView.getHeaderViewsCount()) {
                    return;
                }
                onCityChosen(mChooseCityAdapter.getItem(position - mCityListView.getHeaderViewsCount()));
            }
        });

        // The second adapter is built with the true flag and only ever holds search results.
        mSearchResultAdapter = new ChooseCityAdapter(this, true);
        mSearchResultListView.setAdapter(mSearchResultAdapter);
        mSearchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result list has no header, so the position is used as is.
                onCityChosen(mSearchResultAdapter.getItem(position));
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list; any other change runs a new fuzzy query.
                if (TextUtils.isEmpty(s)) {
                    mCityListView.setVisibility(View.VISIBLE);
                    mLetterView.setVisibility(View.VISIBLE);
                    mSearchResultListView.setVisibility(View.GONE);
                    mNoResultView.setVisibility(View.GONE);
                } else {
                    mCityListView.setVisibility(View.GONE);
                    mLetterView.setVisibility(View.GONE);
                    List<City> results = DbHelper.getInstance().getCitiesByFuzzy(s.toString());
                    // A null or empty result shows the no-result view and hides the list, leaving
                    // the adapter's previous data in place.
                    if (results == null || results.isEmpty()) {
                        mNoResultView.setVisibility(View.VISIBLE);
                        mSearchResultListView.setVisibility(View.GONE);
                    } else {
                        mNoResultView.setVisibility(View.GONE);
                        mSearchResultListView.setVisibility(View.VISIBLE);
                        mSearchResultAdapter.setData(results);
                        mSearchResultAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mLocationManager = new LocationManagerBaidu(getApplicationContext());
        // The listener is registered before locate() so this activity is listening when the first
        // result arrives.
        mLocationManager.register(this, true);
        locate();

        mChooseCityAdapter.setData(DbHelper.getInstance().getCities());
        mChooseCityAdapter.notifyDataSetChanged();

        // Records a letter only where it differs from the previous row's. For example, rows
        // A,A,B,B,B,C give A→0, B→2, C→5.
        for (int i = 0; i < mChooseCityAdapter.getCount(); i++) {
            String alpha = mChooseCityAdapter.getAlpha(i);
            if (!alpha.equals(mChooseCityAdapter.getAlpha(i - 1))) {
                mAlphaMap.put(alpha, i);
            }
        }
    }

    private void initOverlay() {
        mOverlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_overlay, null);
        mOverlayView.setVisibility(View.INVISIBLE);
        // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and key input pass to the list and
        // letter bar beneath the overlay.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(mOverlayView, lp);
    }

    private void onCityChosen(City city) {
        // AppConfig is updated before the event is posted, so subscribers that read it see the new
        // city.
        AppConfig.setCityCode(String.valueOf(city.city_id));
        AppConfig.setCityName(city.city_name);
        EventBus.getDefault().post(new LocationCityEvent(city));
        mHeaderView.addHistory(city);
        finish();
    }

    private void locate() {
        // Locating is attempted only once coarse location is granted. On refusal the header shows
        // failure and mLocateCity stays null, so a later header tap asks again.
        PermissionMediator.checkPermission(ChooseCityActivity.this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            new PermissionMediator.DefaultPermissionRequest() {
                @Override
                public void onPermissionRequest(boolean success, String permission) {
                    if (success) {
                        mHeaderView.locate();
                        mLocationManager.locate(LocationType.MULTY);
                    } else {
                        mHeaderView.locateFailed();
                    }
                }
            });
    }

    @Override
    public void onLocationFinished(boolean success, LocationModel location) {
        // A missing location and a city the database lookup doesn't find both show failure; in the
        // second case the coordinates are still saved.
        if (location == null) {
            mHeaderView.locateFailed();
        } else {
            AppConfig.setLat(location.latitude);
            AppConfig.setLng(location.longitude);

            // The lookup uses the location's city field.
            City city = DbHelper.getInstance().getCity(location.city);
            if (city == null) {
                mHeaderView.locateFailed();
            } else {
                // Kept so the next header tap chooses this city. It is also stored apart from the
                // chosen city, which stays unchanged until the user picks one.
                mLocateCity = city;
                mHeaderView.updateLocateCity(mLocateCity);

                //定位到的城市存起来
                AppConfig.setLocationCityCode(city.city_id);
                AppConfig.setLocationCityName(city.city_name);
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The top entry scrolls to position 0, the header, and shows no overlay.
        if (mLetterView.isTop(s)) {
            mCityListView.setSelection(0);
        } else if (mAlphaMap.get(s) != null) {
            // The index is an adapter position; the list has the header above the rows, so the
            // header count is added. Letters with no cities are ignored.
            int position = mAlphaMap.get(s);
            mCityListView.setSelection(position + mCityListView.getHeaderViewsCount());
            mOverlayView.setText(s);
            mOverlayView.setVisibility(View.VISIBLE);
            // Removing the pending hide first restarts the one-second timer, so the letter stays
            // visible until one second after the last letter touched.
            mHandler.removeCallbacks(mOverlayThread);
            mHandler.postDelayed(mOverlayThread, 1000);
        }
    }

    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            mOverlayView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending hide callbacks are dropped, and the overlay is removed, because it lives outside
        // the activity's view tree.
        mHandler.removeCallbacksAndMessages(null);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(mOverlayView);
    }
}
