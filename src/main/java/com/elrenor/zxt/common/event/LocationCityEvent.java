/*
 * Event object that hands a single City, which may be null, to its receivers.
 */
package com.elrenor.zxt.common.event;

import com.elrenor.zxt.database.model.City;

/**
 * 接收城市信息事件
 *
 */

public class LocationCityEvent {

    public City city;

    public LocationCityEvent(City city) {
        this.city = city;
    }
}
