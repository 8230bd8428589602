/*
 * Inflates layouts from several modules through their generated bindings, using an inflater taken
 * from an activity that has been set up. A generated inflate calls bind, and bind throws when a
 * required view id is missing from the layout. So the test fails on the first binding whose layout
 * lacks one of its views, and assertNotNull is reached only when every binding has inflated.
 */
package com.elmedex.linemanshared.databinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Bindings no screen uses yet inflate their layouts: bind() finds every view it requires. */
@RunWith(RobolectricTestRunner::class)
class UnusedBindingsInflateTest {
    /**
     * The inflater is built from a set-up activity, so the layouts inflate with that activity as
     * their context.
     */
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun everyBindingFindsItsViews() {
        // Each inflate runs while the list is being built, so a failure stops the test before the
        // later bindings are tried.
        val bindings: List<ViewBinding> = listOf(
            net.zalralia.elmedex.databinding.ActivityDebugBinding.inflate(inflater),
            net.zalralia.elmedex.databinding.ItemviewPricePolicyBinding.inflate(inflater),
            net.zalralia.elmedex.databinding.ViewDebugMostUsageBinding.inflate(inflater),
            com.linecorp.linemanth.android.feature.multiplepickup.databinding.ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding.inflate(inflater),
            com.linecorp.linemanth.android.feature.multiplepickup.databinding.ItemOngoingMultiplePickupOrderCollectionBinding.inflate(inflater),
            com.linecorp.linemanth.android.feature.multiplepickup.databinding.ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding.inflate(inflater),
            com.linecorp.linemanth.android.feature.ongoing.databinding.SkeletonOngoingBinding.inflate(inflater),
            com.elmedex.fmc.databinding.ItemFoodSummaryEcoBinding.inflate(inflater),
            com.elmedex.fmc.databinding.ItemRestaurantDetailMenuBodyGridBinding.inflate(inflater),
            com.elmedex.fmc.databinding.LayoutRestaurantDetailChangeMenuLanguageBinding.inflate(inflater),
            com.elmedex.fmc.databinding.ViewRestaurantDetailCampaignHeaderBinding.inflate(inflater),
            com.elmedex.fmc.databinding.FragmentFoodErrorFraudBinding.inflate(inflater),
            com.elmedex.fmc.databinding.DialogAllowAccessPhotosBinding.inflate(inflater),
        )
        bindings.forEach { assertNotNull(it.root) }
    }
}
