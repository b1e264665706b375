// Stand-in for ShareSDK (Mob) cn.sharesdk.framework.Platform: only the members the app calls.
// share() records the content in ShareSDK.SHARED and reports the result to the listener at once.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 1;
    public static final int ACTION_SHARE = 1;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Unlike ShareSDK, which hands the content to the chosen platform and answers later, this stub
     * calls the listener on the caller's thread before share returns, and onComplete gets an empty
     * map.
     */
    public void share(ShareParams params) {
        if (!ShareSDK.isInitialized()) {
            if (mListener != null) {
                mListener.onError(this, ACTION_SHARE, new IllegalStateException("ShareSDK.initSDK was not called"));
            }
            return;
        }
        params.platform = mName;
        synchronized (ShareSDK.SHARED) {
            ShareSDK.SHARED.add(params);
        }
        if (mListener != null) {
            mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** The content of one share. */
    public static class ShareParams {
        public String platform;
        public int shareType;
        public String title;
        public String text;
        public Bitmap imageData;
        public String url;
        public String imageUrl;
        public String titleUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
