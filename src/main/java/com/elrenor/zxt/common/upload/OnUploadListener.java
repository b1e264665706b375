/*
 * Callback for an upload: the stored object's id on success, or a bare failure notice.
 */
package com.elrenor.zxt.common.upload;

public interface OnUploadListener {

    void onUploadSuccess(String imageId);

    void onUploadFailed();
}
