/*
 * Two-column category picker: the left list shows top-level categories, and the right list shows
 * the sub-categories of the selected left row. setData adds a synthetic "all" row to the front of
 * each non-empty sub-list. A choice is complete on a right click, on a left click on a group with
 * no sub-categories, or on a programmatic select, and each of these reports mFilterType to the
 * done listener. A click on the view's own background reports mFilterType to the dismiss listener
 * instead. getSelectCategory turns the two selections into one Category, using the right row
 * unless it is missing or is the "all" row.
 */
package com.elrenor.zxt.ui.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.CustomFilterLeftAdapter;
import com.elrenor.zxt.adapter.CustomFilterRightAdapter;
import com.elrenor.zxt.database.model.Category;

import java.util.List;

/**
 * 自定义过滤器分类View
 */
public class CustomFilterView extends RelativeLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_left)
    ListView mLeftListView;
    @BindView(R.id.lv_right)
    ListView mRightListView;

    private CustomFilterLeftAdapter mLeftAdapter;
    private CustomFilterRightAdapter mRightAdapter;

    /**
     * The list given to setData; its indices match the left adapter rows, and setData changes its
     * subCategory lists in place.
     */
    private List<Category> mCategoryList;

    /**
     * A type code passed back unchanged in every done and dismiss callback, so one listener can
     * serve several filter views.
     */
    private int mFilterType;
    private OnFilterDoneListener mFilterDoneListener;
    private OnFilterDismissListener mDismissListener;

    public CustomFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContextView();
    }

    public CustomFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContextView();
    }

    private void initContextView() {
        // The layout is inflated into this view itself so that ButterKnife can bind lv_left and
        // lv_right on the next line; both lists must exist before the adapters are attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_custom,this);
        ButterKnife.bind(this);

        mLeftAdapter = new CustomFilterLeftAdapter(getContext());
        mLeftListView.setAdapter(mLeftAdapter);
        mLeftListView.setOnItemClickListener(this);

        mRightAdapter = new CustomFilterRightAdapter(getContext());
        mRightListView.setAdapter(mRightAdapter);
        mRightListView.setOnItemClickListener(this);

        // Only clicks that reach this container, not a list row, close the filter.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(mFilterType);
                }
            }
        });
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        mFilterDoneListener = listener;
    }

    public void setOnFilterDismissListener(OnFilterDismissListener listener) {
        mDismissListener = listener;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    /**
     * Falls back to the left row when the right list has no selection or its "all" row (pid -1) is
     * chosen. For example, a left group X with right rows [all, A, B] and row 0 picked returns X
     * itself.
     */
    public Category getSelectCategory() {
        Category rightSelect = mRightAdapter.getSelectedCategory();

        if (rightSelect == null || rightSelect.pid == -1)
            rightSelect = mLeftAdapter.getItem(mLeftAdapter.getSelectedPosition());

        return rightSelect;
    }

    /**
     * 初始化选中分类
     */
    public void initSelectCategory(int categoryId) {
        // Matches by pid, first on the top-level row and then on its sub rows. Call this after
        // setData so the sub indices include the inserted "all" row: with a sub-list [all, A(5),
        // B(7)], categoryId 7 gives select(pos, 2). A top-level match selects right row 0, which
        // is the "all" row whenever the group has sub-categories.
        for (int pos = 0;pos <= mLeftAdapter.getCount();pos++) {
            Category category = mLeftAdapter.getItem(pos);

            if (category != null) {
                if (category.pid == categoryId) {
                    select(pos,0);
                    return;
                }

                if (category.subCategory != null) {
                    for (int subPosition=0;subPosition<category.subCategory.size();subPosition++) {
                        Category subCategory = category.subCategory.get(subPosition);

                        if (subCategory != null && subCategory.pid == categoryId) {
                            select(pos,subPosition);
                            return;
                        }
                    }
                }
            }
        }
    }

    public void setData(List<Category> list) {
        mCategoryList = list;

        mLeftAdapter.setData(mCategoryList);
        mLeftAdapter.notifyDataSetChanged();

        // Each non-empty sub-list gets a placeholder with pid -1 at index 0, inserted into the
        // caller's Category objects; calling setData again with the same objects inserts another
        // placeholder.
        if (list != null) {
            for (Category category : list) {
                List<Category> subList = category.subCategory;

                if (subList != null && !subList.isEmpty()) {
                    Category all = new Category();
                    all.pid = -1;
                    all.name = getContext().getString(R.string.all);

                    subList.add(0,all);
                }
            }
        }

        // Shows the sub-list of the left row that is already selected so the two columns agree;
        // skipped when that index is past the end of the list.
        int selectPos = mLeftAdapter.getSelectedPosition();
        if (mCategoryList != null && mCategoryList.size() > selectPos) {
            mRightAdapter.setData(mCategoryList.get(selectPos).subCategory);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the id of the clicked list picks the branch.
        switch (parent.getId()) {
            case R.id.lv_left:
                selectLeft(position);
                break;
            case R.id.lv_right:
                // A right row always finishes the choice, including the "all" row, which
                // getSelectCategory maps back to the left group.
                mRightAdapter.setSelectedPosition(position);
                mRightAdapter.notifyDataSetChanged();

                if (mFilterDoneListener != null)
                    mFilterDoneListener.onFilterDone(mFilterType);
                break;
        }
    }

    private void selectLeft(int position) {
        mLeftAdapter.setSelectedPosition(position);
        mLeftAdapter.notifyDataSetChanged();

        if (mCategoryList != null && mCategoryList.size() > position) {
            List<Category> subList = mCategoryList.get(position).subCategory;

            // A group with nothing below it is itself the final choice. Clearing the right
            // selection makes getSelectCategory return the left row, and done fires at once;
            // groups with sub-rows wait for a right click.
            if (subList == null || subList.isEmpty()) {
                mRightAdapter.setSelectedPosition(-1);

                if (mFilterDoneListener != null)
                    mFilterDoneListener.onFilterDone(mFilterType);
            }

            mRightAdapter.setData(subList);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets both columns without a click; done fires even when the category list is null or
     * mainPosition is out of range, so listeners must re-read the selection.
     */
    private void select(int mainPosition,int subPosition) {
        mLeftAdapter.setSelectedPosition(mainPosition);
        mLeftAdapter.notifyDataSetChanged();

        if (mCategoryList != null && mCategoryList.size() > mainPosition) {
            List<Category> subList = mCategoryList.get(mainPosition).subCategory;
            mRightAdapter.setData(subList);

            if (subList == null || subList.isEmpty()) {
                mRightAdapter.setSelectedPosition(-1);
            } else {
                mRightAdapter.setSelectedPosition(subPosition);
            }
            mRightAdapter.notifyDataSetChanged();
        }

        if (mFilterDoneListener != null)
            mFilterDoneListener.onFilterDone(mFilterType);
    }
}
