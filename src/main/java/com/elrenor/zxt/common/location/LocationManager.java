/*
 * Contract for a locator: register a listener, request a fix by LocationType, then unregister.
 */
package com.elrenor.zxt.common.location;

public interface LocationManager {

    void register(LocationListener listener);

    void register(LocationListener listener, boolean isOnTime);

    void locate(LocationType type);

    void unregister();
}
