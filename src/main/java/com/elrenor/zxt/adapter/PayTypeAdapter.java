/*
 * Lists the three payment methods and tracks which one, if any, is selected. The method constants
 * live in mList. getView picks the icon and texts for each constant and shows the checked or
 * unchecked mark by comparing the row's constant with mSelectPayType. When registered as the
 * list's item click listener, it toggles the selection and redraws the rows. Callers read the
 * choice with hasSelectPayType and getSelectPayType.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.PayType;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

    private Context mContext;
    /**
     * -1 means nothing is selected; hasSelectPayType tests exactly that value.
     */
    private int mSelectPayType = -1;
    private List<Integer> mList;

    public PayTypeAdapter(Context context){
        mContext = context;
        mList = new ArrayList<Integer>();
        // 1: wechat, 2: alipay, 3: union
        mList.add(PayType.PAY_TYPE_WECHAT);
        mList.add(PayType.PAY_TYPE_ALIPAY);
        mList.add(PayType.PAY_TYPE_UNION);
    }

    public int getSelectPayType(){
        return mSelectPayType;
    }

    public boolean hasSelectPayType(){
        return mSelectPayType != -1;
    }

    /**
     * Stores any value without checking it; a value matching no constant shows no row as checked,
     * and passing -1 clears the choice.
     */
    public void setSelectPayType(int type){
        mSelectPayType = type;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Out-of-range positions return 0 instead of throwing; the Integer is auto-unboxed wherever it
     * is switched on or compared.
     */
    @Override
    public Integer getItem(int i) {
        if (i >= 0 && i < getCount()){
            return mList.get(i);
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (v == null){
            v = LayoutInflater.from(mContext).inflate(R.layout.list_item_pay_type,null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder = (ViewHolder) v.getTag();
        }
        // A constant with no case leaves a recycled row's icon and texts unchanged.
        switch (getItem(i)){
            case PayType.PAY_TYPE_WECHAT:
                holder.mPayTypeImageView.setImageResource(R.drawable.weixinzhifu);
                holder.mPayTypeTextView.setText(R.string.pay_type_wechat);
                holder.mPayTypeTipsView.setText(R.string.pay_type_wecaht_tips);
                break;
            case PayType.PAY_TYPE_ALIPAY:
                holder.mPayTypeImageView.setImageResource(R.drawable.zhifubaozhifu);
                holder.mPayTypeTextView.setText(R.string.pay_type_alipay);
                holder.mPayTypeTipsView.setText(R.string.pay_type_alipay_tips);
                break;
            case PayType.PAY_TYPE_UNION:
                holder.mPayTypeImageView.setImageResource(R.drawable.yinlianzhifu);
                holder.mPayTypeTextView.setText(R.string.pay_type_union);
                holder.mPayTypeTipsView.setText(R.string.pay_type_union_tips);
                break;
        }
        // Comparing int with Integer unboxes, so this compares values rather than references.
        holder.mPaySelectView.setImageResource(getItem(i) == mSelectPayType ?
                R.drawable.xuanze : R.drawable.weixuanze);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Tapping the selected row clears the selection to -1; tapping any other row selects it
        // and replaces the previous choice.
        if (mSelectPayType == getItem(i)){
            mSelectPayType = -1;
        }else {
            mSelectPayType = getItem(i);
        }
        // Redraws all rows so that only the new selection shows the checked image.
        notifyDataSetChanged();
    }

    static class ViewHolder{

        @BindView(R.id.iv_pay_type)
        ImageView mPayTypeImageView;

        @BindView(R.id.tv_pay_type)
        TextView mPayTypeTextView;

        @BindView(R.id.tv_pay_type_tips)
        TextView mPayTypeTipsView;

        @BindView(R.id.iv_pay_type_select)
        ImageView mPaySelectView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
