// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map's status, applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {

    final MapStatus mStatus;
    final LatLngBounds mBounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        mStatus = status;
        mBounds = bounds;
    }

    MapStatus apply(MapStatus current) {
        if (mBounds != null) {
            if (mBounds.northeast == null) {
                throw new IllegalStateException("bounds hold no point");
            }
            float zoom = current == null ? 12f : current.zoom;
            return new MapStatus(mBounds.getCenter(), zoom);
        }
        float zoom = mStatus.zoom;
        return new MapStatus(mStatus.target != null ? mStatus.target : current == null ? null : current.target, zoom);
    }
}
