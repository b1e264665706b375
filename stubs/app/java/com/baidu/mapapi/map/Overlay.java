// Stand-in for the Baidu map SDK (com.baidu.mapapi): something drawn on the map, with extra data set by the app.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private Bundle mExtraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
