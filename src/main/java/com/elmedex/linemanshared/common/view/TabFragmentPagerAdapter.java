package com.elmedex.linemanshared.common.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager adapter of a tabbed screen: the subclass gives each page's fragment and title; the pager
 * opens on the start page once it has this adapter.
 */
public abstract class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentActivity activity, ViewPager pager, int start) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pager.post(() -> pager.setCurrentItem(start, false));
    }
}
