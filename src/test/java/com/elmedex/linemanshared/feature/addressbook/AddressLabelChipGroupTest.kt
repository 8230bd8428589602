/*
 * Builds a chip group and two chips from attribute sets, with "home" selected through the group's
 * attribute. It then checks that tapping a chip makes it the only active one, updates selecting
 * and reports the new value to the listener.
 */
package com.elmedex.linemanshared.feature.addressbook

import android.app.Activity
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChip
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChipGroup
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressLabelChipGroupTest {

    @Test
    fun tappingAChipSelectsItAloneAndTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each chip gets its uppercased name as labelChip1Title and the plain name as
        // labelChip3Name; the selecting values the test uses are the plain names.
        fun chip(name: String) = AddressLabelChip(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.labelChip1Title, name.uppercase()).addAttribute(R.attr.labelChip3Name, name).build())
        val group = AddressLabelChipGroup(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.labelChipGroupSelecting, "home").build())
        val home = chip("home")
        val office = chip("office")
        group.addView(home)
        group.addView(office)
        // Called after both chips are added, so the group's initial selection can reach them.
        group.refreshChips()
        val picked = mutableListOf<String?>()
        group.setOnSelectingChanged { _, value -> picked += value }

        assertTrue(home.active)
        office.performClick()

        // The listener ran exactly once, with "office".
        assertEquals(listOf("office"), picked)
        assertEquals("office", group.selecting)
        assertTrue(office.active)
        assertFalse(home.active)
    }
}
