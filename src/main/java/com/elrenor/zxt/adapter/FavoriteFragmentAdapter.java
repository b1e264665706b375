/*
 * Supplies two pager pages. Position 0 gets a new FavoriteShopFragment, and any other position
 * gets a new FavoriteActivityFragment.
 */
package com.elrenor.zxt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.zxt.ui.fragment.FavoriteActivityFragment;
import com.elrenor.zxt.ui.fragment.FavoriteShopFragment;

/**
 * The two favourite pages: shops first, then activities.
 */
public class FavoriteFragmentAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 2;

    public FavoriteFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position. A
        // page's fragment is therefore normally reused rather than created again here.
        return position == 0 ? new FavoriteShopFragment() : new FavoriteActivityFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
