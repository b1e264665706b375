/*
 * Base for single-choice filter lists. Subclasses supply the row text through getName, and this
 * class keeps the selected index and compares it with each position when a row is bound. All rows
 * use list_item_filter and keep their ViewHolder in the view tag.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;

/**
 * Rows of a filter list (list_item_filter): the item's name, red with a check mark on the
 * selected row.
 */
public abstract class FilterListAdapter<T> extends BaseListAdapter<T> {

    /**
     * Any value outside the data range, such as -1, highlights no row.
     */
    protected int mSelectedPosition;

    public FilterListAdapter(Context context, int selectedPosition) {
        super(context);
        mSelectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Only stores the index. Rows show the change the next time they are bound.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    protected abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = getItem(position);
        if (item != null) {
            boolean selected = position == mSelectedPosition;
            holder.mNameView.setText(getName(item));
            holder.mNameView.setTextColor(mContext.getResources().getColor(selected ? R.color.red_blood : R.color.black));
            // INVISIBLE rather than GONE keeps the check mark's space, so names line up on
            // selected and unselected rows. The colour is set in both branches, so a reused row
            // loses an old highlight.
            holder.mSelectedView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.iv_selected)
        ImageView mSelectedView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
