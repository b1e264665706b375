package com.elrenor.zxt.ui.view.filter;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class SingleFilterView_ViewBinding<T extends SingleFilterView> implements Unbinder {
  protected T target;

  public SingleFilterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Binding fails at once if lv_single is missing from the layout or is not a ListView.
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_single, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared below, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
