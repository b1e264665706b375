/*
 * Stacks several list adapters into one expandable list. Each plain adapter becomes a group whose
 * children are its rows, and the product adapter, when set, becomes one last group with a title
 * header. Child views come from the group's own adapter. Child view types equal group indexes, so
 * a recycled row goes back only to the adapter that made it.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elrenor.zxt.R;

import java.util.List;

/**
 * The Home feed: one group per plain adapter, then a titled group for the "guess you like" list.
 * The children of a group are the rows of its adapter.
 */
public class HomePageAdapter extends BaseExpandableListAdapter {

    private static final int GROUP_TYPE_PLAIN = 0;
    private static final int GROUP_TYPE_PRODUCT = 1;

    private Context mContext;
    private List<BaseAdapter> mAdapters;
    private HomeProductListAdapter mProductAdapter;

    public HomePageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Set before the adapter is given to the list: the child view types come from the groups.
     */
    public void setData(List<BaseAdapter> adapters) {
        mAdapters = adapters;
    }

    public void setProductAdapter(HomeProductListAdapter adapter) {
        mProductAdapter = adapter;
    }

    private int getPlainCount() {
        return mAdapters == null ? 0 : mAdapters.size();
    }

    @Override
    public int getGroupCount() {
        // For example, three plain adapters plus a product adapter give four groups, with the
        // product group at index 3.
        return getPlainCount() + (mProductAdapter == null ? 0 : 1);
    }

    @Override
    public BaseAdapter getGroup(int groupPosition) {
        if (groupPosition < getPlainCount()) {
            return mAdapters.get(groupPosition);
        }
        // A position past the product group gives null. So does the product slot while no product
        // adapter is set. The child methods treat null as an empty group.
        return groupPosition == getPlainCount() ? mProductAdapter : null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        BaseAdapter adapter = getGroup(groupPosition);
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        BaseAdapter adapter = getGroup(groupPosition);
        return adapter == null ? null : adapter.getItem(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        // There are two header kinds: an empty view for plain groups and the inflated title for
        // the product group.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return groupPosition < getPlainCount() ? GROUP_TYPE_PLAIN : GROUP_TYPE_PRODUCT;
    }

    /**
     * Each group has its own child type, so a row is only recycled within the adapter that made it.
     */
    @Override
    public int getChildTypeCount() {
        // With four groups, child types run from 0 to 3 and the count is 4. max keeps the count at
        // least 1 when there are no groups, because a list needs at least one view type.
        return Math.max(1, getGroupCount());
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (getGroupType(groupPosition) == GROUP_TYPE_PLAIN) {
            // Plain groups show no header, so an empty View is enough and a recycled one can be
            // returned as it is.
            return convertView != null ? convertView : new View(mContext);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_group_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_title)).setText(R.string.guess_you_like);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The group must exist here. convertView is a row made by this same group's adapter,
        // because the child type is the group index.
        return getGroup(groupPosition).getView(childPosition, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
