/*
 * Generated binding that fills the title TextView and the expand ImageView from the source by id,
 * failing if either view is missing or has the wrong type.
 */
package com.elrenor.zxt.ui.view.filter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

// Generated code from Butter Knife. Do not modify!
public class FilterGroupTextView_ViewBinding<T extends FilterGroupTextView> implements Unbinder {
  protected T target;

  public FilterGroupTextView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'mTitleView'", TextView.class);
    target.mExpandView = finder.findRequiredViewAsType(source, R.id.iv_expand, "field 'mExpandView'", ImageView.class);
  }

  /**
   * Nulls both view fields and drops the target; calling it a second time throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mExpandView = null;

    this.target = null;
  }
}
