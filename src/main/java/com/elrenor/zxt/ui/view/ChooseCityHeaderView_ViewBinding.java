/*
 * Looks up the locate label and the history and hot grids by id and stores them in the target's
 * fields. The lookup fails at construction if an id is missing or has the wrong type. unbind sets
 * those fields and the target to null, and a second call throws.
 */
package com.elrenor.zxt.ui.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.CustomGridView;

public class ChooseCityHeaderView_ViewBinding<T extends ChooseCityHeaderView> implements Unbinder {
  protected T target;

  public ChooseCityHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLocateView = finder.findRequiredViewAsType(source, R.id.tv_locate, "field 'mLocateView'", TextView.class);
    target.mHistoryGridView = finder.findRequiredViewAsType(source, R.id.gv_history, "field 'mHistoryGridView'", CustomGridView.class);
    target.mHotGridView = finder.findRequiredViewAsType(source, R.id.gv_hot, "field 'mHotGridView'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocateView = null;
    target.mHistoryGridView = null;
    target.mHotGridView = null;

    this.target = null;
  }
}
