/*
 * Keeps the three most recently chosen cities, newest first, as a JSON list in shared preferences.
 * getHistory reads and decodes the stored text. addHistory reads it, puts the city at the front,
 * trims the list and writes it back, so all state lives in that one stored string. clearHistroy
 * writes an empty string, which later reads decode as null.
 */
package com.elrenor.zxt.common.provider;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elrenor.zxt.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.parse.JsonUtil;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CityHistoryProvider {

    private static final String TAG = CityHistoryProvider.class.getSimpleName();

    private static final int MAX_HISTORY_COUNT = 3;

    private Context mContext;

    public CityHistoryProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns null when nothing is stored, after clearHistroy, or when decoding fails, so callers
     * must check for it.
     */
    public List<City> getHistory() {
        List<City> list = null;
        String json = SharedPreferenceUtil.getSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, "");
        try {
            list = JsonUtil.decode(json, new TypeToken<List<City>>() {}.getType());
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return list;
    }

    public void addHistory(City city) {
        if (city != null) {
            List<City> list = getHistory();
            if (list == null) {
                list = new ArrayList<>();
            }

            // Drops every entry that City.equals judges equal, so the city appears only once after
            // it is reinserted.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).equals(city)) {
                    list.remove(city);
                }
            }

            // Example: [A, B, C] plus B gives [B, A, C]; [A, B, C] plus D gives [D, A, B, C],
            // which is trimmed to [D, A, B].
            list.add(0, city);
            if (list.size() > MAX_HISTORY_COUNT) {
                list = list.subList(0, MAX_HISTORY_COUNT);
            }

            try {
                String json = JsonUtil.encode(list);
                SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, json);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    public void clearHistroy() {
        SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, "");
    }
}
