/*
 * Shows the home recommendation section as a single list row that holds a grid of products. The
 * outer adapter always reports one row. Its getView inflates the section layout, attaches an inner
 * RecommendAdapter to the grid and keeps that adapter in the view tag. Both adapters read the
 * shared mList set through setData, which also computes mIsEmpty. That flag picks between the grid
 * with its refresh action and a no-data message. Tapping a product opens the shop screen through
 * JumpUtil, and tapping the refresh action calls the registered OnRecommendRefreshListener.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.model.home.HomeRecommendItem;
import com.elrenor.zxt.ui.common.view.CustomGridView;
import com.elrenor.zxt.utils.JumpUtil;

import java.util.List;

public class HomeRecommedAdapter extends BaseAdapter {

    private List<HomeRecommendItem> mList;
    private Context mContext;
    /**
     * Cached emptiness of mList, recomputed only in setData, so changing the list's contents in
     * place does not update it.
     */
    private boolean mIsEmpty;
    private OnRecommendRefreshListener mRefreshListener;

    public HomeRecommedAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged for the row to rebind and pick up
     * the new list.
     */
    public void setData(List<HomeRecommendItem> lists) {
        this.mList = lists;
        // Null and empty lists both count as empty, so setData(null) leaves the row showing only
        // the no-data text.
        mIsEmpty = mList == null || mList.isEmpty();
    }

    public void setRecommendRefreshListener(OnRecommendRefreshListener listener) {
        this.mRefreshListener = listener;
    }


    @Override
    public int getCount() {
        // Always one row, even with no data, because the empty state is drawn inside that row
        // rather than by dropping it.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the data is reached through the inner grid adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendAdapter adapter;
        // The grid adapter is created once per inflated row and stored in the tag, so a recycled
        // row reuses the adapter already attached to its grid.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_recommend, null);
            CustomGridView gridView = (CustomGridView) convertView.findViewById(R.id.gv_recommend);
            adapter = new RecommendAdapter();
            gridView.setAdapter(adapter);
            convertView.setTag(adapter);
        }
        else {
            adapter = (RecommendAdapter) convertView.getTag();
        }

        // Looked up on every call because the grid found in the inflation branch is local to that
        // branch.
        CustomGridView gridView = (CustomGridView) convertView.findViewById(R.id.gv_recommend);
        View emptyView = convertView.findViewById(R.id.tv_no_data);

        View refreshView = convertView.findViewById(R.id.tv_action);
        // With no data, the grid and the refresh action are both hidden and only the no-data view
        // stays visible.
        if (mIsEmpty) {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
        else {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // The inner adapter also serves as the grid's item click listener.
            gridView.setOnItemClickListener(adapter);
            // The grid adapter reads mList directly, so notifying it here is what makes the grid
            // show a list passed to setData.
            adapter.notifyDataSetChanged();
            // Each bind installs a fresh listener; it reads mRefreshListener at click time, so a
            // listener registered after binding is still called.
            refreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRefreshListener != null) {
                        mRefreshListener.onRecommendRefresh();
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Grid adapter over the outer mList and mContext; as an inner class it always reads the
     * current list and keeps no copy.
     */
    class RecommendAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public HomeRecommendItem getItem(int position) {
            // Out-of-range positions, and every position when mList is null (count 0), give null
            // instead of throwing.
            if (position >= 0 && position < getCount()) {
                return mList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_home_recommend, null);
                // Settings that never vary by item are applied only on first inflation: the image
                // aspect ratio, and the strike-through flag OR-ed into the original price paint's
                // existing flags so the other flags are kept.
                holder = new ViewHolder(convertView);
                holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
                holder.mOriginPriceView.getPaint().setFlags(holder.mOriginPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            final HomeRecommendItem item = getItem(position);
            // A null item leaves a recycled cell showing its previous content.
            if (item != null) {
                holder.mImageView.setImageURI(item.image);
                holder.mDescView.setText(item.title);
                holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
                holder.mOriginPriceView.setText(mContext.getString(R.string.price, item.originPrice));

                // The cell click and the grid's onItemClick both open the shop screen with the
                // same item's pid and title.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        JumpUtil.jumpToShopActivity(mContext, item.pid, item.title);
                    }
                });
            }
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Going through getItem makes an out-of-range position do nothing.
            HomeRecommendItem item = getItem(position);
            if (item != null) {
                JumpUtil.jumpToShopActivity(mContext, item.pid, item.title);
            }
        }

    }

    class ViewHolder {
        @BindView(R.id.iv_recommend)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_desc)
        TextView mDescView;

        @BindView(R.id.tv_price)
        TextView mPriceView;

        @BindView(R.id.tv_price_origin)
        TextView mOriginPriceView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reachable only while data is present, since the refresh action is hidden when mIsEmpty is
     * true.
     */
    public interface OnRecommendRefreshListener {
        void onRecommendRefresh();
    }

}
