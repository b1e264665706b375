/*
 * Shows a paged list of people invited by the person named in the intent, querying the API by that
 * person's phone number. Pull-to-refresh reloads the first page, and load-more asks for the list
 * view's current page plus one. Every response goes back to the list view as either a finished
 * load with a total or a failed load.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.InvitePeopleAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.IndirectInviteInput;
import com.elrenor.zxt.model.usercenter.InviteData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class IndirectInviteActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.lv_invite)
    RushRefreshListView<InviteData.InviteItem> mListView;

    private InvitePeopleAdapter mAdapter;
    private String mName;
    private String mPhone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite_indirect;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The TITLE extra fills the name in the screen title, and the phone number is sent with
        // every request.
        mName = getIntent().getStringExtra(IntentConstant.TITLE);
        mPhone = getIntent().getStringExtra(IntentConstant.PHONE_NUMBER);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(getString(R.string.someone_invite, mName));
        // Five dp between rows, converted to pixels for this screen's density.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        mAdapter = new InvitePeopleAdapter(this);
        mAdapter.setShowInviteCount(false);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on mListView having already been bound in initContentView.
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        IndirectInviteInput input = new IndirectInviteInput();
        input.phone = mPhone;
        input.page = String.valueOf(page);

        Call<BaseResponse<InviteData>> call = RequestUtil.getApiService().getIndirectInviteData(input);
        call.enqueue(new BasesCallBack<InviteData>() {
            @Override
            protected void onSuccess(InviteData data, boolean isCacheData) {
                // A missing body or an empty list is reported as onLoadFailed(false), while
                // onError reports onLoadFailed(true).
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // The total is passed through NumberUtil.getInteger with 0 as the fallback
                    // value.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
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
        // If the current page is 2, this requests page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
