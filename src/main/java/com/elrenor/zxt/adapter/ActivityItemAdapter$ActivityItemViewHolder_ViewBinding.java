/*
 * Binding object for an ActivityItemAdapter row holder. The constructor finds the name, count and
 * price TextViews in the source view by id and stores them in the holder; unbind clears them
 * again. findRequiredViewAsType fails if an id is missing or the view has another type.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ActivityItemAdapter$ActivityItemViewHolder_ViewBinding<T extends ActivityItemAdapter.ActivityItemViewHolder> implements Unbinder {
  protected T target;

  public ActivityItemAdapter$ActivityItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mCountView = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mCountView = null;
    target.mPriceView = null;

    this.target = null;
  }
}
