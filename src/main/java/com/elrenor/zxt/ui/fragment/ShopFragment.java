/*
 * Supplies only its layout, fragment_shop, to BaseFragment, adding no behavior of its own.
 */
package com.elrenor.zxt.ui.fragment;

import com.elrenor.zxt.R;

public class ShopFragment extends BaseFragment {
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shop;
    }
}
