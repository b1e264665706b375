// Stand-in for the Baidu map SDK (com.baidu.mapapi): hands the destination to any installed map app through a geo: intent.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

    /**
     * Only the end point goes into the intent and the start point is dropped, whereas the Baidu
     * SDK hands both points to the Baidu Maps app.
     */
    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        if (option == null || option.endPoint == null) {
            throw new IllegalArgumentException("end point must be set");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="
                + option.endPoint.latitude + "," + option.endPoint.longitude));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException("no map app can navigate");
        }
    }
}
