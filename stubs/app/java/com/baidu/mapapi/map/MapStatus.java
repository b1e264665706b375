// Stand-in for the Baidu map SDK (com.baidu.mapapi): the centre and zoom level of a map; the stand-in map draws nothing, so it keeps neither.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public static class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
