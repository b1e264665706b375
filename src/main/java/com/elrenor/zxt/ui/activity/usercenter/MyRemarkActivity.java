/*
 * Shows the user's remarks as a paged, pull-to-refresh list. initContentView binds the list view,
 * gives it its adapter and registers this activity as its refresh listener. initData shows the
 * loading dialog and fetches the first page. Every fetch, whether first load, refresh or
 * load-more, goes through loadData, whose callback either hands the page's items and total to the
 * list view or reports a failure. The list view holds the current page number that load-more
 * builds on.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.MyRemarkAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.MyRemarkData;
import com.elrenor.zxt.model.product.MyRemarkItem;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 我的所有点评列表页面
 */
public class MyRemarkActivity extends BaseActivity implements IRefreshListener
{
    @BindView(R.id.lv_list)
    RushRefreshListView<MyRemarkItem> mListView;

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initContentView()
    {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_all_remark);
        // The divider height is 5dp, converted to pixels for this screen's density.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setAdapter(new MyRemarkAdapter(this));
        mListView.setRefreshListener(this);
    }

    @Override
    protected void initData()
    {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    /**
     * The page number is sent to the API as a decimal string; for example, 2 becomes "2".
     */
    private void loadData(int page)
    {
        Call<BaseResponse<MyRemarkData>> call
            = RequestUtil.getApiService().getMyRemarkData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MyRemarkData>()
        {
            @Override
            protected void onSuccess(MyRemarkData data, boolean fromCache)
            {
                dismissProgressDialog();
                // A null response, a null list and an empty list all report onLoadFailed(false),
                // while a request error below passes true.
                if (data == null || data.dataList == null || data.dataList.isEmpty())
                {
                    // 没有数据,按照加载失败处理
                    mListView.onLoadFailed(false);
                    return;
                }
                // 0 is the fallback given to NumberUtil.getInteger for the total.
                mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
            }

            @Override
            protected void onError(String errorCode, String errorMsg)
            {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh()
    {
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore()
    {
        // Asks for the page after the one the list view currently holds; for example, current page
        // 2 requests page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
