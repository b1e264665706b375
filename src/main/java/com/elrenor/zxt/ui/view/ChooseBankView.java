/*
 * A bank-card picker. The constructors inflate the layout, bind the list and create one adapter,
 * which setData refills on each call. Callers attach an item click listener and turn the clicked
 * position back into a card with getSelectedBankCard. The close icon only hides the view.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ChooseBankCardAdapter;
import com.elrenor.zxt.model.usercenter.BankCardData;

import java.util.List;

/**
 * 选择银行卡
 */
public class ChooseBankView extends RelativeLayout {

    @BindView(R.id.lv_bank_card)
    ListView mListView;

    /**
     * Created once in initContentView and reused. setData replaces its contents rather than
     * swapping in a new adapter.
     */
    private ChooseBankCardAdapter mAdapter;

    public ChooseBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public ChooseBankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_bank_card, this);
        ButterKnife.bind(this);
        mAdapter = new ChooseBankCardAdapter(getContext());
        mListView.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mListView.setOnItemClickListener(onItemClickListener);
    }

    public void setData(List<BankCardData.BankCardItem> data) {
        mAdapter.setData(data);
        // The adapter is already attached, so the list has to be told its data changed before it
        // redraws the new rows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选择的银行卡信息
     *
     * @param position 选择的位置
     */
    public BankCardData.BankCardItem getSelectedBankCard(int position) {
        // position indexes the adapter's current data, so it should come from a click made after
        // the latest setData.
        return mAdapter.getItem(position);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick(){
        // This only hides the view. The data and listener stay in place, so showing it again
        // brings back the same list.
        setVisibility(GONE);
    }
}
