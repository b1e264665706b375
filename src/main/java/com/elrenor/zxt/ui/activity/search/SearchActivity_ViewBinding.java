/*
 * Looks up each of the search screen's bound views in the source, stores them in the activity's
 * fields and attaches the clear-history click handler; unbind undoes all of this and may run only
 * once.
 */
package com.elrenor.zxt.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.CustomListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the clear-history view.
   */
  private View view2131427642;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the message
    // names the field.
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mHistoryHintView = finder.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mHistoryHintView'", TextView.class);
    View view = finder.findRequiredView(source, R.id.tv_clear_search_history, "field 'mClearHistoryView' and method 'onClearHistoryClick'");
    target.mClearHistoryView = finder.castView(view, R.id.tv_clear_search_history, "field 'mClearHistoryView'", TextView.class);
    view2131427642 = view;
    // Debouncing drops quick repeat clicks, so a double tap clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick();
      }
    });
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mHistoryHintView = null;
    target.mClearHistoryView = null;
    target.mListView = null;

    view2131427642.setOnClickListener(null);
    view2131427642 = null;

    this.target = null;
  }
}
