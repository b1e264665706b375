package com.mr.http.toolbox;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Response cache in a folder on disk.
 */
public class DiskCache extends DiskBasedCache {

    public DiskCache(File rootDirectory) {
        // Uses Volley's default size cap for this folder.
        super(rootDirectory);
    }
}
