/*
 * Routes URI strings to actions. Web and file URIs can be opened in the in-app H5 page. Other URIs
 * are looked up in a static map keyed by host plus path and handed to the handler registered under
 * that key. The static initializer runs MainProtocol's registration the first time the class is
 * used, so the map is filled before any lookup.
 */
package com.elrenor.zxt.protocol;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.elrenor.zxt.utils.JumpUtil;

import java.util.HashMap;
import java.util.Map;

public class ProtocolManager {

    //支持的协议的host部分一律为该值
    public static final String HOST = "elrenor";

    //所支持的协议
    private static Map<String, ProtocolHandler> sManagerMap = new HashMap<>();

    static {
        new MainProtocol().init();
    }

    /**
     * 注册协议
     */
    public static void register(String scheme, ProtocolHandler protocolHandler) {
        // Empty keys and null handlers are ignored, and a repeated key replaces the earlier
        // handler.
        if (TextUtils.isEmpty(scheme) || protocolHandler == null) {
            return;
        }
        sManagerMap.put(scheme, protocolHandler);
    }

    /**
     * 解析某个自定义协议
     */
    public static boolean resolve(Context context, final String uriStr) {
        return !TextUtils.isEmpty(uriStr) && resolve(context, Uri.parse(uriStr), true);
    }

    public static boolean resolve(Context context, final String uriStr, boolean isNeedJumpH5) {
        return !TextUtils.isEmpty(uriStr) && resolve(context, Uri.parse(uriStr), isNeedJumpH5);
    }

    public static boolean resolve(Context context, Uri uri, boolean isNeedJumpH5) {
        if (null != uri && context != null) {
            String scheme = uri.getScheme();
            // With isNeedJumpH5 false, even http URIs fall through to the map lookup; an http URI
            // whose host is elrenor and whose path is /h5 then matches the key "elrenor/h5".
            if (isNeedJumpH5 && ("https".equals(scheme) || "http".equals(scheme) || "file".equals(scheme))) {
                JumpUtil.jumpToH5(context, null, uri.toString());
                return true;
            } else {
                //自定义的协议，先注册，否则无效
                ProtocolHandler protocolHandler = sManagerMap.get(uri.getHost() + uri.getPath());
                if (protocolHandler != null) {
                    //开始执行协议
                    return protocolHandler.execute(context, uri);
                }
            }
        }
        // A null context, a null URI, or a URI with no registered handler all give false.
        return false;
    }

    public interface ProtocolHandler {
        boolean execute(Context context, Uri uri);
    }
}
