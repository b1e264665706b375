/*
 * Lists the user's bank cards by bank name, followed by one last row for adding a card. initData
 * shows a loading dialog and loads the cards. convertToList stores the raw cards in mCardList and
 * returns the display strings. onItemClick looks a card up in mCardList by row position. Tapping a
 * card row opens BankCardDetailActivity with that card, and tapping the last row opens
 * BindCardActivity. Either screen returning RESULT_OK triggers a reload.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.TextAndMoreIndicatorAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 银行卡列表
 */
public class BankCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener, IRefreshListener {
    @BindView(R.id.lv_list)
    RushRefreshListView<String> mListView;
    private TextAndMoreIndicatorAdapter mAdapter;
    /**
     * Cards from the last successful load, read by row position in onItemClick. It is null when
     * the response held no cards.
     */
    private List<BankCardData.BankCardItem> mCardList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.bank_card);
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        // Pull gestures are off, so reloads come from initData, onActivityResult and onRefresh.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mAdapter = new TextAndMoreIndicatorAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadBankCard();
    }

    private void loadBankCard() {
        mListView.reset();
        Call<BaseResponse<BankCardData>> call = RequestUtil.getApiService().getBankData();
        call.enqueue(new BasesCallBack<BankCardData>() {
            @Override
            protected void onSuccess(BankCardData data, boolean fromCache) {
                dismissProgressDialog();
                mListView.onRefreshComplete();
                // A null response, a null list and an empty list all go through
                // convertToList(null). That still yields a one-row list holding only the add-card
                // text.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mListView.onLoadFinish(convertToList(data.dataList), 1);
                } else {
                    mListView.onLoadFinish(convertToList(null), 1);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
            }
        });
    }

    private List<String> convertToList(List<BankCardData.BankCardItem> cardList) {
        mCardList = cardList;
        List<String> list = new ArrayList<>();
        // For null input nothing is added here, so only the add-card row is returned. Null items
        // are skipped. For example, two cards with bank names A and B give A, B and then the
        // add-card text, three rows in all.
        if (cardList != null) {
            for (BankCardData.BankCardItem item : cardList) {
                if (item != null) {
                    list.add(item.cardBank);
                }
            }
        }
        // 最后添加银行卡
        list.add(getString(R.string.add_bank_card));
        return list;
    }

    @Override
    public void onRefresh() {
        showProgressDialog();
        loadBankCard();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // The last adapter row is the add-card entry. With a count of 3, for example, positions 0
        // and 1 open card details and position 2 opens binding.
        if (position < mAdapter.getCount() - 1) {
            intent = new Intent(this, BankCardDetailActivity.class);
            intent.putExtra(IntentConstant.BANK_CARD, mCardList.get(position));
        } else {
            intent = new Intent(this, BindCardActivity.class);
        }
        // Request code 1 is never checked in onActivityResult; only the result code decides what
        // happens.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // After a successful unbind or bind the child screen sets RESULT_OK, so the list
            // reloads here. Any other result goes to the superclass.
            loadBankCard();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
