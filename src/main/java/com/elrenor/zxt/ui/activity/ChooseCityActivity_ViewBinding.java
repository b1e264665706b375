/*
 * Fills and clears ChooseCityActivity's @BindView fields: the constructor looks up each of the
 * five views by id in the source and casts it to the field's type, and unbind sets them back to
 * null.
 */
package com.elrenor.zxt.ui.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.MyLetterListView;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  public ChooseCityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is absent or of the wrong
    // type.
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchView'", EditText.class);
    target.mCityListView = finder.findRequiredViewAsType(source, R.id.lv_city, "field 'mCityListView'", ListView.class);
    target.mSearchResultListView = finder.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchResultListView'", ListView.class);
    target.mNoResultView = finder.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mNoResultView'", TextView.class);
    target.mLetterView = finder.findRequiredViewAsType(source, R.id.letter_list, "field 'mLetterView'", MyLetterListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mCityListView = null;
    target.mSearchResultListView = null;
    target.mNoResultView = null;
    target.mLetterView = null;

    this.target = null;
  }
}
