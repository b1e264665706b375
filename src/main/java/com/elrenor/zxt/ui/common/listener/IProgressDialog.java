/*
 * Declares three calls for showing a loading or progress dialog and dismissing it.
 */
package com.elrenor.zxt.ui.common.listener;

public interface IProgressDialog {

    void showLoadingDialog();

    void showProgressDialog();

    void dismissProgressDialog();
}
