/*
 * Shows the stores of one category and district as markers on a Baidu map, together with a marker
 * for the device's own location. Intent extras are read first. Then views are bound and the map
 * and icons are set up, and initData starts the store request, whose success callback stores the
 * list and calls initMapMark. The shared mMapList holds the current location at index 0 and a
 * store at each later index. Every marker carries its index, so onMarkerClick can look its store
 * up and show it in the floating card.
 */
package com.elrenor.zxt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.MapItem;
import com.elrenor.zxt.model.product.MapListData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.view.StoreSuspendView;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 地图搜索页面
 */
public class MapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {
    /**
     * Keys that callers put in the launching intent. Missing values fall back to district 1, the
     * all-categories type and a null name.
     */
    public static final String INTENT_EXTRA_CATEGORY_NAME = "category_name";
    public static final String INTENT_EXTRA_DISTRICT_ID = "district_id";
    public static final String INTENT_EXTRA_CATEGORY_TYPE = "category_type";

    private static final String TAG = MapActivity.class.getSimpleName();

    @BindView(R.id.tv_right)
    TextView mCategoryTextView;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.cv_storm)
    View mStoreCardView;
    @BindView(R.id.ssv_storm)
    StoreSuspendView mStoreView;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mBitmap;
    private BitmapDescriptor mBitmapCurrent;
    /**
     * Filled from the response. initMapMark then inserts the current location at index 0, so the
     * index stored on a marker points straight back into this list.
     */
    private List<MapItem> mMapList;

    private String mCategoryName;
    private int mCategoryType;
    private int mDistriceId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mDistriceId = getIntent().getIntExtra(INTENT_EXTRA_DISTRICT_ID, 1);
        mCategoryType = getIntent().getIntExtra(INTENT_EXTRA_CATEGORY_TYPE, GlobalConstant.CATEGORY_ALL);
        mCategoryName = getIntent().getStringExtra(INTENT_EXTRA_CATEGORY_NAME);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ExtendUtil.setStatusBarTransparent(this);
        ButterKnife.bind(this);
        setBolckFling(true);
        mCategoryTextView.setText(mCategoryName);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);
        mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_red);
        mBitmapCurrent = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_current_location);
    }

    @Override
    protected void initData() {
        super.initData();
        loadStoreData();
    }


    /**
     * Rebuilds every marker from mMapList. It then either fits the camera to them or centres on
     * the device when there is nothing else to show.
     */
    private void initMapMark() {
        // Clearing first keeps a reload from stacking new markers on top of old ones.
        mBaiduMap.clear();
        // A null list, which comes from a null response, becomes an empty one so the current
        // location can still be placed.
        if (mMapList == null) {
            mMapList = new ArrayList<>();
        }
        MapItem current = new MapItem();
        // 添加当前位置标记在第一个位置
        current.lang = String.valueOf(AppConfig.getLng());
        current.lat = String.valueOf(AppConfig.getLat());
        mMapList.add(0, current);
        int count = 0;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (mMapList != null) {
            for (int i = 0; i < mMapList.size(); i++) {
                if (mMapList.get(i) != null) {
                    double lat = NumberUtil.getDouble(mMapList.get(i).lat);
                    double lng = NumberUtil.getDouble(mMapList.get(i).lang);

                    // A point is skipped only when both coordinates are at or below
                    // Double.MIN_VALUE, the smallest positive double. For example, lat 0 with lng
                    // 0 is dropped, while lat 0 with lng 116.4 is kept.
                    if (!(lat <= Double.MIN_VALUE && lng <= Double.MIN_VALUE)) {
                        LogUtils.i(TAG, "store location: [{}, {}]", lat, lng);
                        LatLng point = new LatLng(lat, lng);
                        OverlayOptions option;
                        if (i == 0) {
                            option = new MarkerOptions().position(point).icon(mBitmapCurrent);
                        } else {
                            option = new MarkerOptions().position(point).icon(mBitmap);
                        }
                        Marker marker = (Marker) mBaiduMap.addOverlay(option);
                        Bundle bundle = new Bundle();
                        bundle.putInt(IntentConstant.POSITION, i);
                        marker.setExtraInfo(bundle);
                        builder.include(point);
                        count++;
                    }
                }
            }
        }
        // 有门店时缩放地图以包含所有标记，否则定位到当前位置
        if (count > 1) {
            LatLngBounds bounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
            try {
                // 设置地图状态可能抛出异常，捕获后仅记录日志
                mBaiduMap.setMapStatus(u);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            // The first marker the map reports inside the fitted bounds goes to onMarkerClick.
            // That opens the card if the marker is a store and hides the card if it is the current
            // location.
            if (mBaiduMap.getMarkersInBounds(bounds) != null && !mBaiduMap.getMarkersInBounds(bounds).isEmpty()) {
                onMarkerClick(mBaiduMap.getMarkersInBounds(bounds).get(0));
            }
        } else {
            LatLng ll = new LatLng(AppConfig.getLat(), AppConfig.getLng());
            MapStatus.Builder msbuilder = new MapStatus.Builder();
            // Zoom 18 on the device is used when at most one marker was placed, together with a
            // no-store toast.
            msbuilder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
            DialogUtil.showShortPromptToast(this, getString(R.string.no_storm_find));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view follows the activity's lifecycle: it resumes after super.onResume, pauses
        // before super.onPause, and is destroyed with both icons recycled before super.onDestroy.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mBitmap.recycle();
        mBitmapCurrent.recycle();
        super.onDestroy();
    }

    @OnClick(R.id.rl_search)
    void onSearchClick() {
        JumpUtil.jumpToSearch(this);
    }

    /**
     * The right-hand text view shows the category name and also closes the page.
     */
    @OnClick(R.id.tv_right)
    void onBackClick() {
        finish();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added in initMapMark gets this bundle, so the index is present for each of
        // them.
        int position = marker.getExtraInfo().getInt(IntentConstant.POSITION);
        // Position 0 is the current-location marker, not a store, so the store card is hidden for
        // it.
        if (mMapList == null || position < 1 || position >= mMapList.size()) {
            mStoreCardView.setVisibility(View.GONE);
            mStoreView.setVisibility(View.GONE);
        } else {
            // 点击门店标记时显示门店信息视图
            mStoreCardView.setVisibility(View.VISIBLE);
            mStoreView.setVisibility(View.VISIBLE);
            mStoreView.setData(mMapList.get(position));
        }
        MapStatus.Builder msbuilder = new MapStatus.Builder();
        msbuilder.target(marker.getPosition());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
        return false;
    }

    /**
     * 加载当前分类下的门店
     */
    private void loadStoreData() {
        // Sends district, category type, then longitude before latitude, each as a string.
        Call<BaseResponse<MapListData>> call = RequestUtil.getApiService().getMapData(String.valueOf(mDistriceId)
                , String.valueOf(mCategoryType), String.valueOf(AppConfig.getLng()), String.valueOf(AppConfig.getLat()));
        call.enqueue(new BasesCallBack<MapListData>() {
            @Override
            protected void onSuccess(MapListData data, boolean fromCache) {
                dismissProgressDialog();
                // A null body still redraws the map, which leaves only the current location and
                // shows the no-store toast.
                if (data == null) {
                    mMapList = null;
                } else {
                    mMapList = data.dataList;
                }
                initMapMark();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // On failure, no markers are drawn and only a toast is shown.
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(MapActivity.this, R.string.load_fail_message);
            }
        });
    }
}
