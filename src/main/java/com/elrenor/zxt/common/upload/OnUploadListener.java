package com.elrenor.zxt.common.upload;

public interface OnUploadListener {

    void onUploadSuccess();

    void onUploadFailed();
}
