package com.elrenor.zxt.common.update;

public interface ProgressListener {

    /**
     * @param currentBytes
     * @param totalBytes
     * @param done 是否完成下载
     */
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
