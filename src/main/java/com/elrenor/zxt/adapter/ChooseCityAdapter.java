/*
 * City list adapter that can show a letter header above the first city of each letter group. The
 * letter comes from the first character of the city's pinyin. A header appears only when that
 * letter differs from the previous row's, so unsorted data would show repeated headers. The
 * two-argument constructor can turn headers off.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.database.model.City;

import java.util.List;
import java.util.regex.Pattern;

public class ChooseCityAdapter extends BaseListAdapter<City> {

    // 不显示字母
    private boolean mIsNoLetter;

    public ChooseCityAdapter(Context context) {
        this(context, false);
    }

    public ChooseCityAdapter(Context context, boolean isNoletter) {
        super(context);
        mIsNoLetter = isNoletter;
    }

    @Override
    public List<City> getData() {
        return mList;
    }

    /**
     * 取得item对应的字母
     *
     * @param position
     * @return
     */
    public String getAlpha(int position) {
        // Returns "" when there is no city at the position, which differs from the "#" given to a
        // city with a blank or non-letter pinyin.
        City city = getItem(position);
        return city == null ? "" : getAlpha(city.pinyin);
    }

    private String getAlpha(String str) {
        // Trims the pinyin and upper-cases its first character if it is a Latin letter; for
        // example, "beijing" gives "B", "  xian" gives "X", and "3d", "" or null give "#".
        String alpha;
        if (str == null) {
            alpha = "#";
        } else if (str.trim().length() == 0) {
            alpha = "#";
        } else {
            char c = str.trim().substring(0, 1).charAt(0);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                alpha = (c + "").toUpperCase();
            } else {
                alpha = "#";
            }
        }

        return alpha;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        City city = getItem(position);
        if (city != null) {
            holder.mCityView.setText(city.city_name);

            String currentStr = getAlpha(city.pinyin);
            String previewStr;
            // Row 0 is compared against "", which no letter or "#" equals, so the first row always
            // gets a header unless headers are off.
            if (position > 0) {
                previewStr = getAlpha(getItem(position - 1).pinyin);
            } else {
                previewStr = "";
            }

            if (!mIsNoLetter && !previewStr.equals(currentStr)) {
                holder.mAlphaView.setVisibility(View.VISIBLE);
                holder.mAlphaView.setText(currentStr);
            } else {
                holder.mAlphaView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city) TextView mCityView;
        @BindView(R.id.tv_alpha) TextView mAlphaView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
