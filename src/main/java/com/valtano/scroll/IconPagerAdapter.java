package com.valtano.scroll;

/**
 * Supplies one icon resource per page, indexed the same way as the pager's pages.
 */
public interface IconPagerAdapter {

    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
