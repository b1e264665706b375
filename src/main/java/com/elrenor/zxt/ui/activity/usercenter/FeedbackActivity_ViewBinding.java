/*
 * Connects FeedbackActivity's content, count hint and contact fields to their layout views and
 * routes clicks on the commit view to onCommitClick through a debouncing listener that drops rapid
 * repeats. unbind reverses both steps so the activity no longer holds the views.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mContentEditText = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEditText'", EditText.class);
    target.mCountHintView = finder.findRequiredViewAsType(source, R.id.tv_count_hint, "field 'mCountHintView'", TextView.class);
    target.mPhoneEditText = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mPhoneEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    // Kept so unbind can detach the click listener, since the activity has no field for this view.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEditText = null;
    target.mCountHintView = null;
    target.mPhoneEditText = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
