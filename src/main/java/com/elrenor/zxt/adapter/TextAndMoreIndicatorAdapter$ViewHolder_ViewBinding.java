package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class TextAndMoreIndicatorAdapter$ViewHolder_ViewBinding<T extends TextAndMoreIndicatorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TextAndMoreIndicatorAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
