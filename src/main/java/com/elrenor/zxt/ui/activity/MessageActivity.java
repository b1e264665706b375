/*
 * Lists messages in a pull-to-refresh list that pages through the server's results. The first page
 * is requested once the view is set up, with a loading dialog. Refresh asks for the first page
 * again, and load-more asks for the page after the list's current one. Each response's items and
 * total count are handed to the list view.
 */
package com.elrenor.zxt.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.MessageListAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.MessageData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class MessageActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.lv_list)
    RushRefreshListView<MessageData.MessageItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.message);
        // Spaces items 5 dp apart, converted to pixels for this screen.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5.0f));
        mListView.setRefreshListener(this);
        mListView.setAdapter(new MessageListAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<MessageData>> call = RequestUtil.getApiService().getMessageData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MessageData>() {
            @Override
            protected void onSuccess(MessageData data, boolean fromCache) {
                dismissProgressDialog();
                // A missing or empty page and a request error both report failure. They pass false
                // and true respectively, so the list view can tell the two apart.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // The total arrives as text and is read as an integer with 0 as the fallback
                    // value.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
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
        // Page numbers come from the list view, so when page 2 is shown the next request is for
        // page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
