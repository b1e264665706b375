/*
 * Shows one city name per grid cell. Each cell keeps its ViewHolder in its tag, so a reused cell
 * only has its text reset.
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

/**
 * Grid cells of city names (history and hot cities of the city chooser).
 */
public class CityAdapter extends BaseListAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Every cell this adapter inflates gets its tag set, so a convertView that came from
            // this adapter carries a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        City item = getItem(position);
        // A null item leaves a reused cell showing the previous city's name.
        if (item != null) {
            holder.mNameView.setText(item.city_name);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_city_name)
        TextView mNameView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
