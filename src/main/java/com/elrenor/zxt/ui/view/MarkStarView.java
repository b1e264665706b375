/*
 * Draws a horizontal row of star images for a rating, and callers rebuild the whole row through
 * setStar.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrenor.zxt.R;
import com.elrenor.zxt.utils.ExtendUtil;

/**
 * Description：评分视图
 */
public class MarkStarView extends LinearLayout {
    private final static int MAX_STAR_COUNT = 5;

    public MarkStarView(Context context) {
        super(context);
        init();
    }

    public MarkStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Removes the old children and then adds five ImageViews, each followed by a 3dp spacer, so
     * the row always ends with ten children. The first num stars use xingxing_y and the rest use
     * xingxing_h. For example, setStar(3) gives y,y,y,h,h, a negative value shows all h, and any
     * value above five shows all y.
     */
    public void setStar(int num) {
        removeAllViews();
        if (num < 0) {
            num = 0;
        }

        for (int index = 0; index < MAX_STAR_COUNT; index++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(index < num ? R.drawable.xingxing_y : R.drawable.xingxing_h);
            addView(imageView);

            View space = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(
                    ExtendUtil.dip2px(getContext(), 3), LayoutParams.WRAP_CONTENT);
            space.setLayoutParams(layoutParams);
            addView(space);
        }
    }
}
