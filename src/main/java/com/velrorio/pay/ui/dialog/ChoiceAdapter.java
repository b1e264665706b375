/*
 * Adapter for the bound-card list in ChoiceDialog. It keeps its own copy of the cards and draws
 * each row with bank name, card type and masked tail. It ticks the row whose position matches a
 * static selection shared by every instance. Selecting a row rewrites that static and redraws, and
 * the delete side calls back with the position. Because the selection is stored by position,
 * clearing or reordering the list leaves it pointing at whatever card now sits there.
 */
package com.velrorio.pay.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.data.model.bean.BindCardInfo;

import java.util.ArrayList;

/**
 * Rows of the bound cards. Tapping a row selects it for payment; the delete part, shown by
 * swiping the row left, reports the row to the item click listener.
 */
public class ChoiceAdapter extends BaseAdapter {

    /** Position of the selected row as text; null while nothing is selected. */
    public static String selectedPosition;

    private final Context context;
    /**
     * The constructor copies the given cards into this list, so later changes to the caller's list
     * do not show until setData.
     */
    private final ArrayList<BindCardInfo> cards = new ArrayList<BindCardInfo>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ChoiceAdapter(Context context, ArrayList<BindCardInfo> cards) {
        this.context = context;
        this.cards.addAll(cards);
    }

    public void clear() {
        cards.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; call clear first to load a fresh list, or the rows repeat.
     */
    public void setData(ArrayList<BindCardInfo> data) {
        cards.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BindCardInfo getCard(int position) {
        return cards.get(position);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pay_bankcard, parent, false);
        }
        // A recycled row may still be swiped open from its last use, so the scroll is reset before
        // the row is filled.
        view.scrollTo(0, 0);
        BindCardInfo card = cards.get(position);
        // Any crdTyp other than "1", null included, shows as debit.
        String type = "1".equals(card.crdTyp) ? context.getString(R.string.credit) : context.getString(R.string.debit);
        ((TextView) view.findViewById(R.id.tv_bankCardName)).setText(card.bankName + " " + type);
        ((TextView) view.findViewById(R.id.tv_bank_card)).setText("****" + card.cardNum);
        ((CheckBox) view.findViewById(R.id.cb_choose)).setChecked(String.valueOf(position).equals(selectedPosition));
        view.findViewById(R.id.item_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing all rows makes getView tick only this position; for example, tapping
                // row 2 sets "2" and unticks any row checked before.
                selectedPosition = String.valueOf(position);
                notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
