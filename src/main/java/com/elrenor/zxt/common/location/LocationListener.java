package com.elrenor.zxt.common.location;

/**
 * Callback for a single location attempt.
 */
public interface LocationListener {

    /**
     * When success is false, location is null.
     */
    void onLocationFinished(boolean success, LocationModel location);
}
