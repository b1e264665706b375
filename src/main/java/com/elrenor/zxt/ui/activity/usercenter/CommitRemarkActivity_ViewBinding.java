/*
 * Connects CommitRemarkActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that on unbind. The constructor finds each required view and casts it into the
 * target's field. For the five stars and the commit button, it also keeps the view in a private
 * field and attaches a debouncing listener. Star taps call onClick and the commit button calls
 * onCommitClick. unbind clears the target's fields, detaches those six listeners and drops the
 * references, and it can succeed only once.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class CommitRemarkActivity_ViewBinding<T extends CommitRemarkActivity> implements Unbinder {
  /**
   * Held until unbind, and set to null afterwards to mark the binding as cleared.
   */
  protected T target;

  /**
   * The six private view fields keep the clickable views so unbind can later remove their
   * listeners.
   */
  private View view2131427528;

  private View view2131427529;

  private View view2131427530;

  private View view2131427531;

  private View view2131427532;

  private View view2131427499;

  public CommitRemarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails, and the description string names the field and
    // method that need it in the error.
    view = finder.findRequiredView(source, R.id.iv_star_one, "field 'mStarOneView' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the activity
    // field.
    target.mStarOneView = finder.castView(view, R.id.iv_star_one, "field 'mStarOneView'", ImageView.class);
    view2131427528 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks and then calls doClick.
    // doClick passes the view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_two, "field 'mStarTwoView' and method 'onClick'");
    target.mStarTwoView = finder.castView(view, R.id.iv_star_two, "field 'mStarTwoView'", ImageView.class);
    view2131427529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_three, "field 'mStarThreeView' and method 'onClick'");
    target.mStarThreeView = finder.castView(view, R.id.iv_star_three, "field 'mStarThreeView'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_four, "field 'mStarFourView' and method 'onClick'");
    target.mStarFourView = finder.castView(view, R.id.iv_star_four, "field 'mStarFourView'", ImageView.class);
    view2131427531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_five, "field 'mStarFiveView' and method 'onClick'");
    target.mStarFiveView = finder.castView(view, R.id.iv_star_five, "field 'mStarFiveView'", ImageView.class);
    view2131427532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field has no click handler, so only the activity field is set and no view reference
    // is kept here.
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    // The commit button has no field in the activity. Its view is kept only so its listener can be
    // detached in unbind.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onCommitClick'");
    view2131427499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onCommitClick with no argument, since that method takes none.
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the bound views.
    target.mStarOneView = null;
    target.mStarTwoView = null;
    target.mStarThreeView = null;
    target.mStarFourView = null;
    target.mStarFiveView = null;
    target.mEditText = null;

    // Removing each listener frees the anonymous listeners, which hold the target, from the views.
    view2131427528.setOnClickListener(null);
    view2131427528 = null;
    view2131427529.setOnClickListener(null);
    view2131427529 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
    view2131427531.setOnClickListener(null);
    view2131427531 = null;
    view2131427532.setOnClickListener(null);
    view2131427532 = null;
    view2131427499.setOnClickListener(null);
    view2131427499 = null;

    // Marks the binding as cleared, so any further unbind call throws.
    this.target = null;
  }
}
