/*
 * Connects MainTestActivity to its layout. The constructor looks up the image view and six buttons
 * by id, stores the image view in the activity's field, and gives each button a debouncing click
 * listener that calls the matching activity method. The button views are kept in fields only so
 * that unbind can detach their listeners. unbind clears all of them and sets target to null, so a
 * second call throws.
 */
package com.elrenor.zxt.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class MainTestActivity_ViewBinding<T extends MainTestActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  protected T target;

  private View locateView;
  private View netView;
  private View enterH5View;
  private View jsBridgeView;
  private View eventBusView;
  private View toListView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MainTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a SimpleDraweeView. The
    // quoted text names the field in that error.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_fresco, "field 'mImageView'", SimpleDraweeView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_locate, "method 'onLocate'");
    locateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not call onLocate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocate();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_net, "method 'onNet'");
    netView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNet();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_enter_h5, "method 'onEnterH5'");
    enterH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterH5();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_js_bridge, "method 'onJsBridge'");
    jsBridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJsBridge();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_event_bus, "method 'eventBus'");
    eventBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventBus();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_list, "method 'onToList'");
    toListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToList();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer keep
    // listeners that point back to the activity.
    locateView.setOnClickListener(null);
    locateView = null;
    netView.setOnClickListener(null);
    netView = null;
    enterH5View.setOnClickListener(null);
    enterH5View = null;
    jsBridgeView.setOnClickListener(null);
    jsBridgeView = null;
    eventBusView.setOnClickListener(null);
    eventBusView = null;
    toListView.setOnClickListener(null);
    toListView = null;

    this.target = null;
  }
}
