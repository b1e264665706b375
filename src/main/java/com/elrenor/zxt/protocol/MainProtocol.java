package com.elrenor.zxt.protocol;

import android.content.Context;
import android.net.Uri;

import com.elrenor.zxt.utils.JumpUtil;

public class MainProtocol {

    public static final String H5 = "/h5";

    public void init() {
        // The key is host plus path, so "elrenor/h5" matches any scheme whose host is elrenor and
        // path is /h5.
        ProtocolManager.register(ProtocolManager.HOST + H5, new ProtocolManager.ProtocolHandler() {
            @Override
            public boolean execute(Context context, Uri uri) {
                // The whole custom URI is passed on as the page address, query included.
                JumpUtil.jumpToH5(context, null, uri.toString());
                return true;
            }
        });
    }
}
