/*
 * One-column string picker. setData fills the list. A row click stores the selected row in the
 * adapter and reports the filter type to the done listener, while a click on the view's background
 * reports it to the dismiss listener. Callers map getSelectedPosition back to their own lists, as
 * FilterGroupView does for districts and sorts.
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
import com.elrenor.zxt.adapter.SingleFilterAdapter;

import java.util.List;

/**
 * 单列（框）筛选器
 */
public class SingleFilterView extends RelativeLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_single)
    ListView mListView;

    private SingleFilterAdapter mAdapter;

    /**
     * Passed back unchanged in both callbacks so a shared listener knows which filter fired.
     */
    private int mFilterType;
    private OnFilterDoneListener mFilterDoneListener;
    private OnFilterDismissListener mDismissListener;

    public SingleFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public SingleFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_single,this);
        ButterKnife.bind(this);

        mAdapter = new SingleFilterAdapter(getContext());
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);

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
     * The list holds only strings; the caller keeps the matching objects and looks them up by row
     * index.
     */
    public void setData(List<String> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mAdapter.getSelectedPosition();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row click, including a click on the row already selected, ends the choice and
        // fires done.
        mAdapter.setSelectedPosition(position);
        mAdapter.notifyDataSetChanged();

        if (mFilterDoneListener != null)
            mFilterDoneListener.onFilterDone(mFilterType);
    }
}
