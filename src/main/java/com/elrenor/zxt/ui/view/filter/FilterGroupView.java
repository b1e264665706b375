/*
 * Drop-down panel that holds three filters: a district list, a two-level category picker and a
 * sort list. showFilter makes one of them visible at a time. The panel registers itself as the
 * done and dismiss listener on every filter. A finished choice updates the matching header's
 * title, collapses all header icons and is passed on to this panel's own listener, while a dismiss
 * hides the panel. The three headers live outside this view and arrive through setGroupTextView,
 * which must be called before any filter is shown, hidden or finished, because the icon updates
 * use the headers without null checks.
 */
package com.elrenor.zxt.ui.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.FilterType;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.Category;
import com.elrenor.zxt.database.model.District;
import com.elrenor.zxt.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterGroupView extends RelativeLayout implements OnFilterDoneListener, OnFilterDismissListener {

    @BindView(R.id.sfv_district)
    SingleFilterView mDistrictView;
    @BindView(R.id.sfv_sort)
    SingleFilterView mSortView;
    @BindView(R.id.cfv_category)
    CustomFilterView mCategoryView;

    private List<District> mDistrictList;
    private List<String> mSortList;

    private FilterGroupTextView mDistrictTextView;
    private FilterGroupTextView mCategoryTextView;
    private FilterGroupTextView mSortTextView;

    private OnFilterDoneListener mFilterDoneListener;

    public FilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public FilterGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_group,this);
        ButterKnife.bind(this);

        // Loads all three filters right after binding; the headers are still null here, which
        // updateSelectedDistrict allows.
        reset();
    }

    public void setGroupTextView(FilterGroupTextView districtView,FilterGroupTextView categoryView,FilterGroupTextView sortView) {
        mDistrictTextView = districtView;
        mCategoryTextView = categoryView;
        mSortTextView = sortView;
    }

    /**
     * Reloads districts and categories from the database and sets the sort list again; only the
     * district header's title is refreshed here.
     */
    public void reset() {
        initDistrict();
        initCategory();
        initSort();
        updateSelectedDistrict();
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        mFilterDoneListener = listener;
    }

    private void initDistrict() {
        mDistrictView.setFilterType(FilterType.TYPE_DISTRICT);
        mDistrictView.setOnFilterDoneListener(this);
        mDistrictView.setOnFilterDismissListener(this);

        // Districts are looked up by the AppConfig city code converted to an integer.
        mDistrictList = DbHelper.getInstance().getDistricts(NumberUtil.getInteger(AppConfig.getCityCode()));

        List<String> list = new ArrayList<>();

        // The placeholder inserted at index 0 uses the city code as both city id and district id,
        // so row 0 means the whole city. When there is no district list the view shows no rows and
        // the id getters return 0.
        if (mDistrictList != null) {
            District all = new District();
            all.city_id = NumberUtil.getInteger(AppConfig.getCityCode());
            all.district_id = NumberUtil.getInteger(AppConfig.getCityCode());
            all.district_name = getContext().getString(R.string.all_district);

            mDistrictList.add(0,all);

            for (District district : mDistrictList) {
                list.add(district.district_name);
            }
        }

        mDistrictView.setData(list);
    }

    private void initCategory() {
        mCategoryView.setFilterType(FilterType.TYPE_CATEGORY);
        mCategoryView.setOnFilterDoneListener(this);
        mCategoryView.setOnFilterDismissListener(this);

        // Only the first top-level category (parent_id 0) loses its sub-list, so in the picker a
        // single left click chooses it. The loop needs a non-null list from the database.
        List<Category> list = DbHelper.getInstance().getCategories();
        for (Category category : list) {
            if (category.parent_id == 0) {
                category.subCategory = null;
                break;
            }
        }

        mCategoryView.setData(list);
    }

    private void initSort() {
        mSortView.setFilterType(FilterType.TYPE_SORT);
        mSortView.setOnFilterDoneListener(this);
        mSortView.setOnFilterDismissListener(this);
        // The sort choices come from a string array resource; getSortId and the sort header title
        // both index into it by the selected row.
        String[] sorts = getContext().getResources().getStringArray(R.array.sort_order);
        mSortList = Arrays.asList(sorts);
        mSortView.setData(mSortList);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hideFilter() {
        setTextExpandIndicator(false,false,false);
        setVisibility(GONE);
    }

    /**
     * An unknown type makes the panel visible without changing which filter or header icon is
     * shown.
     */
    public void showFilter(int filterType) {
        setVisibility(VISIBLE);

        switch (filterType) {
            case FilterType.TYPE_DISTRICT:
                setFilterVisibility(true,false,false);
                setTextExpandIndicator(true,false,false);
                break;
            case FilterType.TYPE_CATEGORY:
                setFilterVisibility(false,true,false);
                setTextExpandIndicator(false,true,false);
                break;
            case FilterType.TYPE_SORT:
                setFilterVisibility(false,false,true);
                setTextExpandIndicator(false,false,true);
                break;
        }
    }

    public int getCityId() {
        int position = mDistrictView.getSelectedPosition();

        // The selected row indexes mDistrictList, where row 0 is the whole-city placeholder;
        // returns 0 when the list is missing or the row is out of range.
        return mDistrictList != null && mDistrictList.size() > position ? mDistrictList.get(position).city_id : 0;
    }

    public int getDistrictId() {
        int position = mDistrictView.getSelectedPosition();

        return mDistrictList != null && mDistrictList.size() > position ? mDistrictList.get(position).district_id : 0;
    }

    public int getCategoryId() {
        Category category = mCategoryView.getSelectCategory();

        // Returns 0 when nothing resolves. Otherwise it returns the pid of the right row, or of
        // the left group for the "all" row or for a group without sub-rows.
        return category == null ? 0 : category.pid;
    }

    public String getCategoryName() {
        Category category = mCategoryView.getSelectCategory();
        return category == null ? null : category.name;
    }

    /**
     * 初始化选中分类
     */
    public void initSelectCategory(int categoryId) {
        mCategoryView.initSelectCategory(categoryId);
    }

    /**
     * A row index into the sort_order array, not a stored id.
     */
    public int getSortId() {
        return mSortView.getSelectedPosition();
    }

    @Override
    public void onDismiss(int filterType) {
        setTextExpandIndicator(false,false,false);
        hideFilter();
    }

    /**
     * Updates only the header of the filter that finished, collapses every header icon and then
     * notifies the outer listener; the panel itself stays visible.
     */
    @Override
    public void onFilterDone(int filterType) {
        switch (filterType) {
            case FilterType.TYPE_DISTRICT: // 地区筛选回调完成
                updateSelectedDistrict();
                break;
            case FilterType.TYPE_CATEGORY: // 品类筛选回调完成
                updateSelectedCategory();
                break;
            case FilterType.TYPE_SORT:
                mSortTextView.setTitle(mSortList.get(mSortView.getSelectedPosition()));
                break;
        }

        setTextExpandIndicator(false,false,false);
        if (mFilterDoneListener != null)
            mFilterDoneListener.onFilterDone(filterType);
    }

    private void setFilterVisibility(boolean district,boolean category,boolean sort) {
        mDistrictView.setVisibility(district ? VISIBLE : GONE);
        mCategoryView.setVisibility(category ? VISIBLE : GONE);
        mSortView.setVisibility(sort ? VISIBLE : GONE);
    }

    private void setTextExpandIndicator(boolean district,boolean category,boolean sort) {
        mDistrictTextView.setExpand(district);
        mCategoryTextView.setExpand(category);
        mSortTextView.setExpand(sort);
    }

    private void updateSelectedDistrict() {
        int position = mDistrictView.getSelectedPosition();

        // Guarded so that the call from reset during construction, before setGroupTextView, does
        // nothing.
        if (mDistrictList != null && mDistrictList.size() > position && mDistrictTextView != null)
            mDistrictTextView.setTitle(mDistrictList.get(position).district_name);
    }

    private void updateSelectedCategory() {
        Category category = mCategoryView.getSelectCategory();

        if (category != null && mCategoryTextView != null)
            mCategoryTextView.setTitle(category.name);
    }
}
