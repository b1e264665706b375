/*
 * Connects HomeFragment to its layout: the constructor looks up each required view, stores it in
 * the fragment's fields and attaches click handlers that call the fragment's click methods, and
 * unbind undoes all of it. The three clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.elrenor.zxt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.elrenor.zxt.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_locate view so unbind can remove its click listener; the next two fields do the
   * same for rl_search and rl_message.
   */
  private View view2131427807;

  private View view2131427580;

  private View view2131427772;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent, and the text names the
    // field or method for that error message.
    view = finder.findRequiredView(source, R.id.layout_header, "field 'mTitleView'");
    target.mTitleView = view;
    view = finder.findRequiredView(source, R.id.tv_locate, "field 'mLocateView' and method 'onLocateClick'");
    target.mLocateView = finder.castView(view, R.id.tv_locate, "field 'mLocateView'", TextView.class);
    view2131427807 = view;
    // Wraps the call in butterknife's debouncing listener, which ignores repeated clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'mSearchHitView'");
    target.mSearchHitView = view;
    view = finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDotView'");
    target.mRedDotView = view;
    target.mExpandableListView = finder.findRequiredViewAsType(source, R.id.lv_home, "field 'mExpandableListView'", PullToRefreshExpandableListView.class);
    // rl_search and rl_message are only click targets and get no fragment field.
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view2131427580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "method 'onMessageClick'");
    view2131427772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mLocateView = null;
    target.mSearchHitView = null;
    target.mRedDotView = null;
    target.mExpandableListView = null;

    view2131427807.setOnClickListener(null);
    view2131427807 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
    view2131427772.setOnClickListener(null);
    view2131427772 = null;

    this.target = null;
  }
}
