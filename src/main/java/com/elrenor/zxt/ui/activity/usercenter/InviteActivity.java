/*
 * Lists the people the user has invited, with direct and indirect invite counts above a paged
 * list. initContentView binds the views, sets 5dp dividers, registers this activity as the list's
 * refresh listener, attaches the adapter and shows both counts as 0. initData then asks for the
 * first page. Refresh and load-more send the same request for the first or next page. Each
 * response either fills the counts and the list or reports a failure to the list view.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.InvitePeopleAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.InviteData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 我的推广
 */
public class InviteActivity extends BaseActivity implements IRefreshListener {

    private InvitePeopleAdapter mAdapter;

    @BindView(R.id.tv_invite_direct_count)
    TextView mDirectInviteCountView;

    @BindView(R.id.tv_invite_indirect_count)
    TextView mInDirectInviteCountView;

    @BindView(R.id.lv_invite)
    RushRefreshListView<InviteData.InviteItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_invite);

        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5f));
        mListView.setRefreshListener(this);

        mAdapter = new InvitePeopleAdapter(this);
        mListView.setAdapter(mAdapter);

        // Counts start at 0 so the labels read sensibly before the first response, and they keep
        // that value if no page ever comes back with items.
        mDirectInviteCountView.setText(getString(R.string.invite_direct, String.valueOf(0)));
        mInDirectInviteCountView.setText(getString(R.string.invite_indirect, String.valueOf(0)));
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(final int page) {
        Call<BaseResponse<InviteData>> call = RequestUtil.getApiService().getInviteData(String.valueOf(page));
        call.enqueue(new BasesCallBack<InviteData>() {
            @Override
            protected void onSuccess(InviteData data, boolean fromCache) {
                // Counts are updated only when the page has items. An empty page or a null body
                // leaves the previous counts and calls onLoadFailed(false), while a request error
                // calls onLoadFailed(true).
                if (data != null && data.dataList != null && !(data.dataList.isEmpty())) {
                    mDirectInviteCountView.setText(getString(R.string.invite_direct, data.oneContact));
                    mInDirectInviteCountView.setText(getString(R.string.invite_indirect, data.twoContact));

                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                } else {
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the list's current one; with current page 2 it sends "3".
        loadData(mListView.getCurrentPage() + 1);
    }

}
