/*
 * Shows a frame animation while the dialog is visible: the dialog registers itself as its own show
 * and dismiss listener, starting the ImageView's AnimationDrawable on show and stopping it on
 * dismiss.
 */
package com.elrenor.zxt.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;

public class LoadingDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // A later setOnDismissListener or setOnShowListener call would replace these, leaving the
        // animation unstarted or still running.
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The layout's image must be an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) mLoadingView.getDrawable();
        drawable.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationDrawable drawable = (AnimationDrawable) mLoadingView.getDrawable();
        drawable.stop();
    }
}
