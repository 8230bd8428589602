package com.elmedex.linemanshared.common.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Pager adapter of a tabbed screen; the pager opens on the given start tab. */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentActivity activity, ViewPager pager, int startIndex) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pager.post(() -> pager.setCurrentItem(startIndex, false));
    }
}
