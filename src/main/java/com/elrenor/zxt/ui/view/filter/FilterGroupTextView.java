/*
 * Header tab for one filter group that shows a title and an expand icon and reports its group type
 * when tapped. The owner sets the group type and the click listener. FilterGroupView changes the
 * title and icon as panels open, close or finish.
 */
package com.elrenor.zxt.ui.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;

public class FilterGroupTextView extends RelativeLayout {

    public interface OnFilterGroupTextClickListener {
        void onFilterGroupTextClick(int groupType);
    }

    @BindView(R.id.tv_filter_text)
    TextView mTitleView;
    @BindView(R.id.iv_expand)
    ImageView mExpandView;

    /**
     * Returned as is in the click callback; it stays 0 until setGroupType is called.
     */
    private int mGroupType;
    private OnFilterGroupTextClickListener mOnClickListener;

    public FilterGroupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public FilterGroupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_group_text,this);
        ButterKnife.bind(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onFilterGroupTextClick(mGroupType);
            }
        });
    }

    public void setGroupType(int groupType) {
        mGroupType = groupType;
    }

    public void setOnFilterGroupTextClickListener(OnFilterGroupTextClickListener listener) {
        mOnClickListener = listener;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setExpand(boolean isExpand) {
        // FilterGroupView passes true only for the header of the panel being shown, so the first
        // drawable marks the open state and the second the closed state.
        mExpandView.setImageResource(isExpand ? R.drawable.shangla : R.drawable.xiala);
    }
}
