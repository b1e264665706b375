/*
 * Uploads one local file to an OSS bucket and reports the object name back. upload builds a fresh
 * client for each call from the endpoint string resource and the fixed key pair, names the object
 * with getImageId, and sends the put asynchronously. Progress is only logged; success hands the
 * object key to the listener, and failure logs any exception and notifies the listener.
 * getUploadedFileUrl then turns that key into the object's address. The only shared state is the
 * static timestamp used for naming.
 */
package com.elrenor.zxt.common.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.log.LogUtils;

public class OSSUploadHelper {

    private static final String TAG = OSSUploadHelper.class.getSimpleName();

    private static final String OSS_BUCKET = "zxt-header";

    private static final String OSS_KEY = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String OSS_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * Start time in milliseconds of the latest upload; read by getImageId and overwritten by each
     * upload.
     */
    private static long sTimeStamp;

    /**
     * The URL of an uploaded object, from the image id that its upload's listener got.
     */
    public static String getUploadedFileUrl(String imageId) {
        String url = "http://zxt-header.oss-cn-shenzhen.aliyuncs.com/" + imageId;
        return url;
    }

    /**
     * Appends the saved timestamp to the key, for example key avatar with timestamp 5 gives
     * avatar_5. Before any upload the timestamp is 0.
     */
    public static String getImageId(String key) {
        return key + "_" + sTimeStamp;
    }

    /**
     * Returns right after queuing the request; the outcome arrives later through the listener,
     * which may be null.
     */
    public static void upload(Context context, String localFile, String key, final OnUploadListener listener) {
        final String endpoint = context.getString(R.string.oss_endpoint);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OSS_KEY, OSS_SECRET);
        OSS oss = new OSSClient(context, endpoint, credentialProvider);


        // Saved before building the request so that getImageId gives the upload its name. A second
        // upload changes it for every caller, so the listener is handed the name this upload used.
        sTimeStamp = System.currentTimeMillis();
        PutObjectRequest put = new PutObjectRequest(OSS_BUCKET, getImageId(key), localFile);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.i(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i(TAG, "UploadSuccess, ETag: {}, RequestId: {}", result.getETag(), result.getRequestId());
                if (listener != null) {
                    listener.onUploadSuccess(request.getObjectKey());
                }
            }

            // Either exception may be null, so each is logged only when present, before the
            // listener learns of the failure.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    LogUtils.e(TAG, clientExcepion);
                }
                if (serviceException != null) {
                    LogUtils.e(TAG, serviceException);
                }
                if (listener != null) {
                    listener.onUploadFailed();
                }
            }
        });


    }
}
