/*
 * Generated binding that assigns the lv_left and lv_right ListViews to the target's fields,
 * failing if either view is missing or has the wrong type.
 */
package com.elrenor.zxt.ui.view.filter;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

// Generated code from Butter Knife. Do not modify!
public class CustomFilterView_ViewBinding<T extends CustomFilterView> implements Unbinder {
  protected T target;

  public CustomFilterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLeftListView = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'mLeftListView'", ListView.class);
    target.mRightListView = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'mRightListView'", ListView.class);
  }

  /**
   * Clears both fields and the stored target; a second call throws because the target is already
   * null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftListView = null;
    target.mRightListView = null;

    this.target = null;
  }
}
