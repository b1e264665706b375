/*
 * Shows the search box with a list of past searches, and starts a search from typed text or from a
 * tapped history entry. initContentView loads the provider's stored history into the adapter,
 * fills the box with the keyword read in getIntentData, and hooks the keyboard's search action.
 * Typed and tapped searches both end in doSearch, which records the keyword, closes this screen
 * and opens the results screen for all categories. updateVisibleView reads the adapter's count, so
 * it must run after each change to the adapter's data.
 */
package com.elrenor.zxt.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.SearchHistoryAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.common.provider.SearchHistoryProvider;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.view.CustomListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.tv_search_history)
    TextView mHistoryHintView;
    @BindView(R.id.tv_clear_search_history)
    TextView mClearHistoryView;
    @BindView(R.id.lv_search_history)
    CustomListView mListView;

    /**
     * Keyword from the launching intent; null when the intent has no such extra.
     */
    private String mKeyword;
    private SearchHistoryProvider mHistoryProvider;
    private SearchHistoryAdapter mHistoryAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mKeyword = getIntent().getStringExtra(IntentConstant.KEYWORD);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        mHistoryProvider = new SearchHistoryProvider(this);
        mHistoryAdapter = new SearchHistoryAdapter(this);
        mListView.setAdapter(mHistoryAdapter);
        mListView.setOnItemClickListener(this);

        // History is loaded only here, and doSearch adds entries just before this screen closes,
        // so the shown list is not updated with them.
        mHistoryAdapter.setData(mHistoryProvider.getHistory());
        mHistoryAdapter.notifyDataSetChanged();

        ExtendUtil.showSoftInput(mEditText);
        // A null keyword leaves the box empty, because TextView shows null text as empty.
        mEditText.setText(mKeyword);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // IME_NULL is the action id reported for the Enter key, so a hardware Enter also
                // searches; returning true consumes the event, and other actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    doSearch(mEditText.getText().toString());
                    handle = true;
                }
                return handle;
            }
        });

        // Puts the cursor after the filled-in keyword, e.g. at 5 for "shoes", so typing adds to
        // the end; with an empty box it is 0.
        mEditText.setSelection(mEditText.getText().toString().length());
        updateVisibleView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void updateVisibleView() {
        if (mHistoryAdapter.getCount() > 0) {
            mHistoryHintView.setText(R.string.search_history);
            mClearHistoryView.setVisibility(View.VISIBLE);
        } else {
            mHistoryHintView.setText(R.string.no_search_history);
            mClearHistoryView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_clear_search_history)
    void onClearHistoryClick() {
        // The stored history is cleared first, then the adapter is emptied and the header text and
        // clear button are recomputed.
        mHistoryProvider.clearHistroy();
        mHistoryAdapter.setData(null);
        mHistoryAdapter.notifyDataSetChanged();
        updateVisibleView();
    }

    private void doSearch(String keyword) {
        // Empty or null input is ignored, so the screen stays open and no history entry is added.
        if (!TextUtils.isEmpty(keyword)) {
            mHistoryProvider.addHistory(keyword);
            ExtendUtil.hideSoftInput(mEditText);
            // This screen finishes before the results screen starts, so pressing back on the
            // results does not come back here.
            SearchActivity.this.finish();
            JumpUtil.jumpToSearchResult(SearchActivity.this, GlobalConstant.CATEGORY_ALL, keyword);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped entry is searched again exactly as stored, and doSearch passes it to
        // addHistory once more.
        String keyword = mHistoryAdapter.getItem(position);
        doSearch(keyword);
    }
}
