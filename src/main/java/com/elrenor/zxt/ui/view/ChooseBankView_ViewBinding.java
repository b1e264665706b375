/*
 * Binds the bank-card list to the target's field and connects the close icon to onCloseClick
 * through a debouncing listener. The close view is kept so that unbind can detach its listener.
 * unbind then sets the field and target to null, and a second call throws.
 */
package com.elrenor.zxt.ui.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ChooseBankView_ViewBinding<T extends ChooseBankView> implements Unbinder {
  protected T target;

  private View closeView;

  public ChooseBankView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a ListView.
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_bank_card, "field 'mListView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
