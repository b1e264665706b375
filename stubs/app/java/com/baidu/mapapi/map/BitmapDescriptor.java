// Stand-in for the Baidu map SDK (com.baidu.mapapi): a marker icon; the stand-in map draws nothing, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public void recycle() {
    }
}
