// Stand-in for the Baidu map SDK (com.baidu.mapapi): an icon given by its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
