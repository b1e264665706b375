package com.elrenor.zxt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.zxt.ui.common.listener.IProgressDialog;

/**
 * Subclasses supply the layout; onCreateView inflates it into mRootView and then calls
 * initContentView and initData, in that order, each time the view is created.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Replaced on every onCreateView, so a view from an earlier creation is not kept.
     */
    protected View mRootView;

    protected abstract int getContentLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentLayout(), container, false);
        // initContentView runs before initData, so data code can use the views set up here.
        initContentView();
        initData();
        return mRootView;
    }

    protected void initContentView() {

    }

    protected void initData() {

    }

    /**
     * Called by FragmentTabController when this tab is shown again.
     */
    protected void onSwitch() {

    }

    /**
     * The dialogs belong to the hosting activity; a fragment that is no longer attached shows
     * nothing.
     */
    public void showLoadingDialog() {
        // instanceof is false for null, which is what covers a detached fragment.
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).showLoadingDialog();
        }
    }

    public void showProgressDialog() {
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).dismissProgressDialog();
        }
    }
}
