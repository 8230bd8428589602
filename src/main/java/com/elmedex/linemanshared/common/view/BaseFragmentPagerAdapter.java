package com.elmedex.linemanshared.common.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A pager of fragments for a screen's view pager; subclasses give the pages. */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentActivity activity, ViewPager pager, int behavior) {
        super(activity.getSupportFragmentManager(), behavior);
    }
}
