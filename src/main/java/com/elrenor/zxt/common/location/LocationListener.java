package com.elrenor.zxt.common.location;

/**
 * Callback for a single location attempt.
 */
public interface LocationListener {

    /**
     * When hasFailed is true, callers should not rely on the location fields.
     */
    void onLocationFinished(boolean hasFailed, LocationModel location);
}
