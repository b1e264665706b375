package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrenor.zxt.R;
import com.elrenor.zxt.utils.ExtendUtil;

/**
 * List footer shown while the next page loads: a small spinner and the "loading" text.
 */
public class LoadMoreView extends LinearLayout {

    public LoadMoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 10dp in pixels for this screen's density; it is also the gap between spinner and text.
        int padding = ExtendUtil.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
        // A footer of a ListView needs the list's own LayoutParams type.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        // The three-argument constructor applies the platform's small spinner style.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText(R.string.loading);
        // Left padding only, so the text sits one padding-width right of the spinner.
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }
}
