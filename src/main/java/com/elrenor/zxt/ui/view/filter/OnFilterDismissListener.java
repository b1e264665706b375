/*
 * Called when a filter view is closed; receives that filter's type.
 */
package com.elrenor.zxt.ui.view.filter;

public interface OnFilterDismissListener {
    void onDismiss(int filterType);
}
