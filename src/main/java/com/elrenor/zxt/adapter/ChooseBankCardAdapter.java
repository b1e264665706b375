/*
 * Fills the rows of the bank card list. Each inflated row keeps its ViewHolder in the view tag, so
 * the two TextViews are looked up once per row. When a row is reused, only its text changes.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.utils.ExtendUtil;

/**
 * Bound bank cards to choose from: bank name and masked card number.
 */
public class ChooseBankCardAdapter extends BaseListAdapter<BankCardData.BankCardItem> {

    public ChooseBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to reuse, so a new row is inflated and its
        // holder is bound once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_choose_bank_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankCardData.BankCardItem item = getItem(position);
        // If getItem gives null, the row keeps whatever text it showed for its previous position.
        if (item != null) {
            holder.mBankView.setText(item.cardBank);
            holder.mCardNumberView.setText(ExtendUtil.getStarCardNumber(item.cardId));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_bank)
        TextView mBankView;

        @BindView(R.id.tv_card_number)
        TextView mCardNumberView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
