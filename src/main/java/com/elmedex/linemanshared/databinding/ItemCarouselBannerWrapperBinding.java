/*
 * Binds a carousel layout with a ConstraintLayout root to a ViewPager2 and an
 * IndefinitePagerIndicator. bind finds the pager first and then the indicator, and throws an
 * exception naming the first id that returned null. inflate builds a detached tree and passes it
 * to bind. Connecting the indicator to the pager is left to whoever uses the binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.linecorp.linemanth.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCarouselBannerWrapperBinding implements ViewBinding {
    public final IndefinitePagerIndicator indicator;
    public final ViewPager2 pager;
    public final ConstraintLayout root;

    /**
     * Stores the root, the pager and the indicator as given; each is final and set only here.
     */
    public ItemCarouselBannerWrapperBinding(ConstraintLayout constraintLayout, ViewPager2 viewPager2, IndefinitePagerIndicator indefinitePagerIndicator) {
        this.root = constraintLayout;
        this.pager = viewPager2;
        this.indicator = indefinitePagerIndicator;
    }

    public static ItemCarouselBannerWrapperBinding bind(View view) {
        // i holds the pager id until the pager is found, then the indicator id, so the exception
        // names exactly the lookup that failed.
        int i = R.id.pagerCarouselBannerWrapper;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pagerCarouselBannerWrapper);
        if (viewPager2 != null) {
            i = R.id.pagerIndicatorCarouselBannerWrapper;
            IndefinitePagerIndicator indefinitePagerIndicator = (IndefinitePagerIndicator) ViewBindings.findChildViewById(view, R.id.pagerIndicatorCarouselBannerWrapper);
            if (indefinitePagerIndicator != null) {
                return new ItemCarouselBannerWrapperBinding((ConstraintLayout) view, viewPager2, indefinitePagerIndicator);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCarouselBannerWrapperBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_carousel_banner_wrapper, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
