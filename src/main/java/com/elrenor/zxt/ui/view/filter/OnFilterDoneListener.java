/*
 * Receives the type code that was set on the filter that finished.
 */
package com.elrenor.zxt.ui.view.filter;

/**
 * 过滤条件设置完成后回调的接口
 */
public interface OnFilterDoneListener {
    void onFilterDone(int filterType);
}
