/*
 * Binding object for a city row holder. The constructor finds the letter header and city name
 * TextViews in the row by id, and unbind sets both back to null; unbinding twice throws.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ChooseCityAdapter$ViewHolder_ViewBinding<T extends ChooseCityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChooseCityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAlphaView = finder.findRequiredViewAsType(source, R.id.tv_alpha, "field 'mAlphaView'", TextView.class);
    target.mCityView = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'mCityView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlphaView = null;
    target.mCityView = null;

    this.target = null;
  }
}
