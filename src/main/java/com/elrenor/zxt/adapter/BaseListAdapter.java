package com.elrenor.zxt.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a List of items; getItem gives null for any position outside the list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the list itself; null empties the adapter. Callers notify afterwards.
     */
    public void setData(List<T> list) {
        mList = list;
    }

    public void addData(List<T> list) {
        // A null list is ignored. The first add creates an ArrayList; otherwise items are appended
        // to the list given to setData, which must be mutable. Callers notify afterwards.
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return (position >= 0 && position < getCount()) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the data changes.
        return position;
    }
}
