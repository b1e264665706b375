/*
 * Shows one order category as an icon, a label and a count badge inflated from
 * layout_order_category; setData fills all three, and updateNum later changes only the badge.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;

public class OrderCategoryView extends RelativeLayout {
    private static final int MAX_COUNT = 99;

    @BindView(R.id.iv_image)
    ImageView mImageView;
    @BindView(R.id.tv_num)
    TextView mNumView;
    @BindView(R.id.tv_order_category)
    TextView mCategoryView;

    public OrderCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public OrderCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_category, this);
        // Binding must come after the inflate call, because the bound views exist only in the
        // hierarchy just added to this layout.
        ButterKnife.bind(this);
    }

    public void setData(int imageId, int categoryId, int num) {
        mImageView.setImageResource(imageId);
        // categoryId is a string resource id, not literal text.
        mCategoryView.setText(categoryId);
        // The count is shown as given, and the badge is hidden when the count is zero or negative.
        mNumView.setText(String.valueOf(num));
        mNumView.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    /**
     * Clamps the count into 0..99 before showing it, so updateNum(150) shows 99 and updateNum(-2)
     * hides the badge.
     */
    public void updateNum(int num) {
        if (num < 0) {
            num = 0;
        }
        else if (num > MAX_COUNT) {
            num = MAX_COUNT;
        }

        mNumView.setText(String.valueOf(num));
        mNumView.setVisibility(num > 0 ? VISIBLE : GONE);
    }
}
