/*
 * Carries string messages both ways between Java and the page's JavaScript bridge. send() wraps
 * data in a Message, and queueMessage() either holds it in startupMessage or hands it to
 * dispatchMessage(), which runs it in the page through a javascript: URL on the main thread.
 * Answers come back as URLs to handlerReturnData(), which finds the callback stored under the
 * named function; flushMessageQueue() stores one under "_fetchQueue" that parses the returned
 * array and routes each message through handleMessage(). Stored callbacks are removed when used,
 * so each fires at most once.
 */
package com.valtano.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a message bridge to WebViewJavascriptBridge.js. The page signals waiting
 * messages by loading "yy://..."; the WebViewClient then calls {@link #flushMessageQueue()},
 * and the page answers with "yy://return/_fetchQueue/<messages as JSON>", which goes to
 * {@link #handlerReturnData(String)}.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * Key for the callback that flushMessageQueue() stores; the page's answer URL names it as the
     * function, so handlerReturnData() finds that callback.
     */
    private static final String FETCH_QUEUE = "_fetchQueue";

    /**
     * Callbacks awaiting an answer, keyed by the callbackIds made in send() or by "_fetchQueue";
     * an entry stays until its answer arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * While this is non-null, queueMessage() appends to it instead of dispatching; setting it to
     * null switches to direct dispatch.
     */
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        Message m = new Message();
        m.data = data;
        if (responseCallback != null) {
            m.callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(m.callbackId, responseCallback);
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        // Until the page has loaded the bridge script, messages wait for onPageFinished.
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added before each quote
     * is not doubled again; e.g. {"data":"50%'"} is sent as {"data":"50%25\'"}.
     */
    public void dispatchMessage(Message m) {
        // The text goes into a quoted JS string inside a javascript: URL, which is percent-decoded.
        String json = m.toJson().replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
        final String js = String.format(BridgeUtil.JS_HANDLE_MESSAGE, json);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    /** Handles "yy://return/<function>/<data>": hands data to the callback waiting on function. */
    public void handlerReturnData(String url) {
        String rest = url.substring(BridgeUtil.RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? "" : rest.substring(slash + 1);
        CallBackFunction callback = responseCallbacks.remove(function);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    /** Asks the page for its waiting messages and handles them when they come back. */
    public void flushMessageQueue() {
        // Each flush replaces any earlier _fetchQueue callback, so with two flushes in flight the
        // first answer consumes it and the second finds none.
        responseCallbacks.put(FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                List<Message> list;
                try {
                    list = Message.toList(data);
                } catch (JSONException e) {
                    // Unparseable data drops the whole batch, and the callback is already removed,
                    // so nothing retries it.
                    return;
                }
                for (Message m : list) {
                    handleMessage(m);
                }
            }
        });
        loadUrl(BridgeUtil.JS_FETCH_QUEUE);
    }

    private void handleMessage(Message m) {
        if (m.responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(m.responseId);
            if (callback != null) {
                callback.onCallBack(m.responseData);
            }
            return;
        }
        final String callbackId = m.callbackId;
        // Handed to the handler to answer with; when the page wanted no reply (callbackId null) it
        // does nothing, and a reply goes through queueMessage(), so it too waits while
        // startupMessage is non-null.
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    Message response = new Message();
                    response.responseId = callbackId;
                    response.responseData = data;
                    queueMessage(response);
                }
            }
        };
        // A handlerName with no registered handler gets no handling at all; only messages with no
        // name reach defaultHandler.
        BridgeHandler handler = m.handlerName != null ? messageHandlers.get(m.handlerName) : defaultHandler;
        if (handler != null) {
            handler.handler(m.data, reply);
        }
    }
}
