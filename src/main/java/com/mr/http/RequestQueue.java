package com.mr.http;

import com.android.volley.Cache;
import com.android.volley.Network;

/**
 * Volley's request queue: cache and network dispatchers, cancel by tag.
 */
public class RequestQueue extends com.android.volley.RequestQueue {

    public RequestQueue(Cache cache, Network network) {
        // As with Volley's queue, nothing is sent until start() is called.
        super(cache, network);
    }
}
