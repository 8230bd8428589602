/*
 * Drives a FoodHomeToolbar attached to a Robolectric activity. One test sets the address texts,
 * the tap listener and two icon menus, then clicks them and hides parts. The other writes the
 * toolbar's state through a Parcel and restores it into a fresh toolbar to check that the icons,
 * tint and scroll flag come back.
 */
package com.elmedex.fmc.food.common.toolbar

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The food home's address toolbar: address, its tap, the icon menus and the state it keeps. */
@RunWith(RobolectricTestRunner::class)
class FoodHomeToolbarTest {

    private fun toolbar(): FoodHomeToolbar {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The toolbar is set as the content view so it is attached and laid out like on a screen.
        return FoodHomeToolbar(activity, null).also { activity.setContentView(it) }
    }

    @Test
    fun showsTheAddress_tapReportsIt_menusShowTheirIconsAndClick() {
        val toolbar = toolbar()
        var addressTaps = 0
        // The secondary menu adds 10 and the primary adds 1, so a single total shows which clicks
        // ran.
        var menuTaps = 0
        toolbar.setAddressTitle("Deliver to")
        toolbar.setAddressDescription("Siam Square")
        toolbar.setOnClickAddressListener { addressTaps++ }
        // With no primary menu set yet, the primary menu is not available.
        assertFalse(toolbar.isPrimaryIconMenuAvailable())
        toolbar.setPrimaryIconMenu(ElmedexToolbar.IconMenu(R.drawable.ic_back, R.color.lm_grey_700)) { menuTaps++ }
        toolbar.setSecondaryIconMenu(ElmedexToolbar.IconMenu(R.drawable.ic_close_24)) { menuTaps += 10 }

        assertEquals("Siam Square", toolbar.tvAddressDesc.text.toString())
        // The taps come after the double-tap guard's half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        toolbar.rootViewContainer.performClick()
        toolbar.getPrimaryIconMenuButton().performClick()
        toolbar.getSecondaryIconMenuButton().performClick()
        assertEquals(1, addressTaps)
        // 11 is one primary tap (1) plus one secondary tap (10).
        assertEquals(11, menuTaps)
        assertTrue(toolbar.isPrimaryIconMenuAvailable() && toolbar.isPrimaryIconMenuShowing() && toolbar.isSecondaryIconMenuShowing())

        toolbar.clearSecondaryIconMenu()
        toolbar.invisibleNavigationIcon()
        assertFalse(toolbar.isSecondaryIconMenuShowing())
        // invisibleNavigationIcon keeps the button's space, so the button is INVISIBLE and not
        // GONE.
        assertEquals(View.INVISIBLE, toolbar.btnNavigation.visibility)
    }

    @Test
    fun savedStateBringsBackTheAddressIconAndTheMenus() {
        val toolbar = toolbar()
        toolbar.setAddressIcon(R.drawable.ic_back)
        toolbar.setPrimaryIconMenu(ElmedexToolbar.IconMenu(R.drawable.ic_close_24)) {}
        toolbar.setupSecondaryIconMenuAttribute(R.drawable.ic_back, R.color.lm_grey_700)
        toolbar.isScrolled = true

        val saved = SparseArray<Parcelable>()
        // Hierarchy state is stored under the view id, so both toolbars need the same id, here 7.
        toolbar.id = 7
        toolbar.saveHierarchyState(saved)
        val parcel = Parcel.obtain()
        // Writing the state to a Parcel and reading it back checks that it survives parceling, not
        // only as an object in memory.
        saved[7].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The entry read back from the Parcel replaces the saved one, so restore sees only what
        // was parceled.
        saved.put(7, ElmedexToolbar.SavedState.createFromParcel(parcel, javaClass.classLoader))
        parcel.recycle()
        // The state is restored into a new toolbar in a new activity, with none of the setup calls
        // made.
        val restored = toolbar()
        restored.id = 7
        restored.restoreHierarchyState(saved)

        assertEquals(R.drawable.ic_back, restored.addressIconResId)
        assertEquals(R.drawable.ic_close_24, restored.primaryMenuIconResId)
        assertEquals(R.drawable.ic_back, restored.secondaryMenuIconResId)
        assertEquals(R.color.lm_grey_700, restored.secondaryMenuIconTintColorResId)
        assertTrue(restored.isScrolled)
        assertTrue(restored.isPrimaryIconMenuShowing())
    }
}
