/*
 * Keeps up to ten recent search keywords, newest first, as a JSON array in shared preferences.
 * getHistory decodes the stored text, and addHistory rewrites it after moving the keyword to the
 * front, so all state lives in that one stored string. Null or empty keywords are ignored.
 * clearHistroy stores an empty string, which reads back as null.
 */
package com.elrenor.zxt.common.provider;

import android.content.Context;
import android.text.TextUtils;

import com.elrenor.zxt.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.parse.JsonUtil;
import com.elrenor.zxt.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryProvider {

    private static final String TAG = SearchHistoryProvider.class.getSimpleName();

    private static final int MAX_HISTORY_COUNT = 10;

    private Context mContext;

    public SearchHistoryProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public List<String> getHistory() {
        List<String> list = null;
        String json = SharedPreferenceUtil.getSharedPreferences(mContext, SharedPreferenceConstant.SEARCH_HISTORY, "");
        try {
            // Decoding with the raw List class makes Gson build a list in which JSON strings come
            // back as String.
            list = JsonUtil.decode(json, List.class);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return list;
    }

    public void addHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            List<String> list = getHistory();
            if (list == null) {
                list = new ArrayList<>();
            }

            // Removes earlier copies so that searching a keyword again moves it to the front, for
            // example [a, b] plus b gives [b, a].
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).equals(keyword)) {
                    list.remove(keyword);
                }
            }

            list.add(0, keyword);
            // An eleventh entry is cut off, keeping the ten newest.
            if (list.size() > MAX_HISTORY_COUNT) {
                list = list.subList(0, MAX_HISTORY_COUNT);
            }

            try {
                String json = JsonUtil.encode(list);
                SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.SEARCH_HISTORY, json);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    public void clearHistroy() {
        SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.SEARCH_HISTORY, "");
    }
}
