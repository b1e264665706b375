/*
 * Fetches the update package through a dedicated Retrofit client whose network interceptor wraps
 * each response body, so the bytes read are reported to onProgress and shown in a 0 to 100
 * progress dialog. When the call ends, a successful body is written to a fixed file, the dialog is
 * dismissed and the installer is started on that file. A failure at any of these steps shows a
 * download-failed toast instead. The dialog field is the shared state: download creates it, posted
 * progress updates it and dismiss clears it.
 */
package com.elrenor.zxt.common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.net.ApiService;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Downloads the new APK with a progress dialog, saves it under files/apk and opens the installer
 * through the app's FileProvider.
 */
public class AppUpdateManager implements ProgressListener {

    private static final String TAG = AppUpdateManager.class.getSimpleName();
    /**
     * The file is overwritten on each download, so only one package is kept.
     */
    private static final String APK_NAME = "update.apk";

    private final Context mContext;
    /**
     * Bound to the main looper so progress updates reach the dialog on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog mProgressDialog;

    public AppUpdateManager(Context context) {
        mContext = context;
    }

    public void download() {
        // Not cancelable, so the dialog stays until dismiss runs from one of the callbacks.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(R.string.upgrade_title);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax(100);
        mProgressDialog.show();

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), AppUpdateManager.this))
                                .build();
                    }
                })
                .build();
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .client(client)
                .build()
                .create(ApiService.class);
        service.retrofitDownload().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                File apk = null;
                // A failed status, an empty body or a failed save all leave apk null and end in
                // the same toast as a network failure.
                if (response.isSuccessful() && response.body() != null) {
                    apk = save(response.body());
                }
                // The dialog closes before installing or toasting, and its field is cleared so
                // late progress posts are ignored.
                dismiss();
                if (apk == null) {
                    DialogUtil.showShortPromptToast(mContext, R.string.file_download_failed);
                } else {
                    install(apk);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.e(TAG, t);
                dismiss();
                DialogUtil.showShortPromptToast(mContext, R.string.file_download_failed);
            }
        });
    }

    /**
     * Called on the network thread while the body is read.
     */
    @Override
    public void onProgress(final long currentBytes, final long totalBytes, boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when the dialog is gone or the length is unknown (-1) or zero; 5120 of
                // 20480 bytes sets 25.
                if (mProgressDialog != null && totalBytes > 0) {
                    mProgressDialog.setProgress((int) (currentBytes * 100 / totalBytes));
                }
            }
        });
    }

    private void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, which the null check in onProgress relies
        // on.
        mProgressDialog = null;
    }

    private File save(ResponseBody body) {
        File dir = new File(mContext.getFilesDir(), "apk");
        File file = new File(dir, APK_NAME);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The file is returned before the finally block closes both streams; an IOException
            // while copying yields null instead.
            return file;
        } catch (IOException e) {
            LogUtils.e(TAG, e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    private void install(File apk) {
        // The package is exposed through a content URI from the FileProvider whose authority
        // ExtendUtil supplies, and the read grant lets the installer open it.
        Uri uri = FileProvider.getUriForFile(mContext, ExtendUtil.getFileProviderName(mContext), apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure to start the installer, such as no handler for the type, ends in the
        // download-failed toast.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            DialogUtil.showShortPromptToast(mContext, R.string.file_download_failed);
        }
    }

    /**
     * Passes the body through and reports the bytes read so far to the listener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final ProgressListener mListener;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached, so the byte count keeps growing across
            // calls to source().
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // End of stream returns -1, which adds nothing and marks the report done;
                        // each other read adds its byte count.
                        mRead += read == -1 ? 0 : read;
                        mListener.onProgress(mRead, mBody.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return mSource;
        }
    }
}
