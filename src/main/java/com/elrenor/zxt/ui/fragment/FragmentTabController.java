/*
 * Switches between the main tab fragments inside one container by showing the chosen one and
 * hiding the rest in a single transaction. Fragments are cached in a map keyed by tab index and
 * created on first use. The constructor first reuses any fragment already in the fragment manager
 * under the tag String.valueOf(tab), the same tag used when one is added. It then shows the
 * starting tab.
 */
package com.elrenor.zxt.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.elrenor.zxt.common.constants.GlobalConstant.MainTabConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment Tab 切换控制器
 *
 */
public class FragmentTabController {

    private FragmentActivity mActivity;
    private int mFragmentContentId;

    private Map<Integer, Fragment> mFragments = new HashMap<>();
    private int mCurrentTab = MainTabConstant.TAB_HOME;

    public FragmentTabController(FragmentActivity activity, int fragmentContentId, int currentTab) {
        this.mActivity = activity;
        this.mFragmentContentId = fragmentContentId;
        this.mCurrentTab = currentTab;
        // 获取已存在的Fragment，避免重复创建
        Fragment homeFragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainTabConstant.TAB_HOME));
        if (homeFragment != null) {
            mFragments.put(MainTabConstant.TAB_HOME, homeFragment);
        }

        Fragment categoryFragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainTabConstant.TAB_CATEGORY));
        if (categoryFragment != null) {
            mFragments.put(MainTabConstant.TAB_CATEGORY, categoryFragment);
        }

        Fragment userFragment = mActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainTabConstant.TAB_USER));
        if (userFragment != null) {
            mFragments.put(MainTabConstant.TAB_USER, userFragment);
        }
        switchFragment(mCurrentTab);
    }

    /** 切换Fragment */
    public boolean switchFragment(int index) {
        // Called first so the target fragment is in mFragments before the loop walks the map.
        Fragment fragment = getFragment(index);
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
            fragment = entry.getValue();
            // Example: the first switch to TAB_CATEGORY finds its new CategoryFragment not yet
            // added, so it is added under the tab's tag, while every added fragment of another tab
            // is stopped and hidden. Later switches back show it and call onSwitch on it.
            if (entry.getKey() == index) {
                if (fragment.isAdded()) {
                    fragment.onStart();
                    ft.show(fragment);
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).onSwitch();
                    }
                } else {
                    ft.add(mFragmentContentId, fragment, String.valueOf(index));
                }
            } else {
                if (fragment.isAdded()) {
                    fragment.onStop();
                    ft.hide(fragment);
                }
            }
        }
        // Allowing state loss lets a switch commit even after the activity's state has been saved,
        // at the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
        // Updated while the commit may still be pending, so getCurrentFragment returns the new
        // tab's fragment at once.
        mCurrentTab = index;
        return true;
    }

    /** 按Tab索引获取Fragment，不存在时创建 */
    private Fragment getFragment(int tab) {
        if (mFragments.get(tab) == null) {
            Fragment fragment;
            switch (tab) {
                case MainTabConstant.TAB_CATEGORY:
                    fragment = new CategoryFragment();
                    break;
                case MainTabConstant.TAB_USER:
                    fragment = new UserFragment();
                    break;
                // Any other index gets a HomeFragment, stored under that index.
                default:
                    fragment = new HomeFragment();
                    break;
            }
            mFragments.put(tab, fragment);
        }
        return mFragments.get(tab);
    }

    public Fragment getCurrentFragment() {
        return mFragments.get(mCurrentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }
}
