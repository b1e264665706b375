/*
 * The header of a city chooser: a locate label plus grids of recent and hot cities.
 * initContentView inflates and binds the layout, sizes the label, fills the history grid from
 * CityHistoryProvider and the hot grid from a fixed list, and sends taps in either grid to
 * selectCity. selectCity stores the choice in AppConfig, posts a LocationCityEvent, records the
 * city in history and closes the hosting activity. The owner sets the label through locate,
 * updateLocateCity and locateFailed, and supplies the label's click listener.
 */
package com.elrenor.zxt.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.CityAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.common.provider.CityHistoryProvider;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.ui.common.view.CustomGridView;
import com.elrenor.zxt.utils.ExtendUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市列表头部控件
 */
public class ChooseCityHeaderView extends RelativeLayout {

    @BindView(R.id.tv_locate)
    TextView mLocateView;
    @BindView(R.id.gv_history)
    CustomGridView mHistoryGridView;
    @BindView(R.id.gv_hot)
    CustomGridView mHotGridView;

    /**
     * initContentView reads the starting history from it, and selectCity and addHistory both write
     * to it.
     */
    private CityHistoryProvider mCityHistoryProvider;

    private CityAdapter mHistoryCityAdapter;
    private CityAdapter mHotCityAdapter;

    public ChooseCityHeaderView(Context context) {
        super(context);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_city_header, this);
        ButterKnife.bind(this);
        mLocateView.setText(R.string.locating);
        // The label takes a third of the screen width after dip2px(60) is subtracted. For example,
        // a width of 1080 with 180 from dip2px gives (1080 - 180) / 3 = 300, and integer division
        // drops any remainder. The width is set before the first layout, so no requestLayout is
        // made.
        mLocateView.getLayoutParams().width = (AppConfig.getScreenWidth() - ExtendUtil.dip2px(getContext(), 60)) / 3;
        // 初始化历史记录和热门城市
        mCityHistoryProvider = new CityHistoryProvider(getContext());
        // 历史记录
        mHistoryCityAdapter = new CityAdapter(getContext());
        // The history is read only once, when the view is built.
        mHistoryCityAdapter.setData(mCityHistoryProvider.getHistory());
        mHistoryGridView.setAdapter(mHistoryCityAdapter);
        // With no history, both the heading and the grid are hidden, leaving only the hot cities.
        if (mHistoryCityAdapter.getCount() == 0) {
            findViewById(R.id.tv_history).setVisibility(GONE);
            findViewById(R.id.gv_history).setVisibility(GONE);
        }
        // 热门城市
        mHotCityAdapter = new CityAdapter(getContext());
        mHotCityAdapter.setData(getHotCityList());
        mHotGridView.setAdapter(mHotCityAdapter);

        // 设置点击事件
        mHistoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is ignored by selectCity.
                selectCity(mHistoryCityAdapter.getItem(position));
            }
        });
        mHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mHotCityAdapter.getItem(position));
            }
        });
    }

    public void setOnLocateClickListener(OnClickListener clickListener){
        mLocateView.setOnClickListener(clickListener);
    }

    /**
     * A null city leaves the current text, such as the locating message, unchanged.
     */
    public void updateLocateCity(City city) {
        if (city != null) {
            mLocateView.setText(city.city_name);
        }
    }

    public void locateFailed(){
        mLocateView.setText(R.string.locate_failed);
    }

    public void locate(){
        mLocateView.setText(R.string.locating);
    }

    /**
     * This only records the city. Unlike selectCity, it does not update AppConfig, post an event
     * or close the screen.
     */
    public void addHistory(City city) {
        mCityHistoryProvider.addHistory(city);
    }

    /**
     * 选择城市
     *
     * @param city 城市
     */
    private void selectCity(City city) {
        // AppConfig is updated before the event is posted, so any subscriber that reads AppConfig
        // sees the new city.
        if (city != null) {
            // The numeric id is stored as text; for example, 210100 becomes "210100".
            AppConfig.setCityCode(String.valueOf(city.city_id));
            AppConfig.setCityName(city.city_name);
            EventBus.getDefault().post(new LocationCityEvent(city));
            mCityHistoryProvider.addHistory(city);
            // The screen is finished only when the view's context is itself an Activity. A wrapped
            // context leaves the screen open.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * 获取热门城市列表
     */
    private List<City> getHotCityList() {
        // Each call builds a new list of three fixed cities whose ids, names and pinyin are set
        // here rather than loaded.
        List<City> list = new ArrayList<>();
        City city = new City();
        city.city_id = 210100;
        city.city_name = "沈阳市";
        city.pinyin = "shenyangshi";
        list.add(city);
        city = new City();
        city.city_id = 210200;
        city.city_name = "大连市";
        city.pinyin = "dalianshi";
        list.add(city);
        city = new City();
        city.city_id = 210900;
        city.city_name = "阜新市";
        city.pinyin = "fuxinshi";
        list.add(city);
        return list;
    }

}
