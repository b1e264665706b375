/*
 * Shows one product location on a Baidu map with a marker, and offers a button that hands the same
 * coordinates to ExtendUtil.navigate. The name, latitude and longitude arrive as intent strings,
 * and NumberUtil turns the coordinates into doubles wherever they are needed. initData builds the
 * map, the marker and the view. Marker clicks recenter the map, and onDestroy releases the map
 * view and the marker icon.
 */
package com.elrenor.zxt.ui.activity.product;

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
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

public class ProductMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    private static final String TAG = ProductMapActivity.class.getSimpleName();
    @BindView(R.id.bmapView) MapView mMapView;

    private BaiduMap mBaiduMap;
    /**
     * Kept as a field so that onDestroy can recycle the marker icon.
     */
    private BitmapDescriptor mBitmap;
    private String mName;
    private String mLat;
    private String mLng;

    @Override
    protected int getContentLayout() { return R.layout.activity_store_map; }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mName = getIntent().getStringExtra(IntentConstant.PRODUCT_NAME);
        mLat = getIntent().getStringExtra(IntentConstant.LAT);
        mLng = getIntent().getStringExtra(IntentConstant.LNG);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(mName);
    }

    @Override
    protected void initData() {
        super.initData();

        // 开启zoom控件
        mMapView.showZoomControls(true);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);

        // 绘制图标
        mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_red);

        // Only one point is included, so the bounds cover just that location and the status update
        // fits the view to it.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        LatLng point = new LatLng(NumberUtil.getDouble(mLat), NumberUtil.getDouble(mLng));
        OverlayOptions option = new MarkerOptions().position(point).icon(mBitmap);
        // The returned overlay is cast to Marker so that its position can be used below to center
        // the map.
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        builder.include(point);

        LatLngBounds bounds = builder.build();
        // 调整比例尺显示所有点
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);

        // Applying the bounds update can throw. The exception is logged, and the centering
        // animation below still runs.
        try {
            mBaiduMap.setMapStatus(statusUpdate);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }

        // 设置地图中心点
        MapStatus.Builder msbuilder = new MapStatus.Builder();
        msbuilder.target(marker.getPosition());

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
    }

    /**
     * Animates the map to center on whichever marker was tapped. Only one marker is added here, so
     * that is the product location.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MapStatus.Builder msbuilder = new MapStatus.Builder();
        msbuilder.target(marker.getPosition());

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msbuilder.build()));
        return false;
    }

    @OnClick(R.id.tv_navigation)
    void onNavigationClick() {
        // The intent strings are parsed again on every click rather than cached as doubles.
        ExtendUtil.navigate(this, NumberUtil.getDouble(mLat), NumberUtil.getDouble(mLng));
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed and the icon recycled before the superclass teardown runs.
        mMapView.onDestroy();
        mBitmap.recycle();
        super.onDestroy();
    }
}
