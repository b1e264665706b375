/*
 * Selects which source a locate call may use: GPS alone, network alone, or MULTY.
 */
package com.elrenor.zxt.common.location;

public enum LocationType {

    GPS_ONLY,
    NETWORK_ONLY,
    MULTY
}
