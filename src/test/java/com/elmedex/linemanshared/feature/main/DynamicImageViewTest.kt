/*
 * Tests DynamicImageView inflated from LayoutDynamicImageBinding in a 400 px wide activity. An
 * image with a ratio sets the image height from the width, and an image without one keeps
 * WRAP_CONTENT. setButtons turns each RectComponent into a child view placed by its fractional
 * bounds, stored in buttonViews and reporting taps to the listener. A later call replaces the
 * earlier views. The imageMap and idle helpers build the view and let its posted work run.
 */
package com.elmedex.linemanshared.feature.main

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.databinding.LayoutDynamicImageBinding
import com.elmedex.linemanshared.feature.main.page.home.presentation.view.DynamicImageView
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageMapComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.RectComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class DynamicImageViewTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Idles the main looper five times in a row, so work posted during an earlier pass also gets
     * to run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** An image map on a 400 px wide screen, its image loaded at [ratio]. */
    private fun imageMap(ratio: Float? = 2f): DynamicImageView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = LayoutDynamicImageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        binding.dynamicImageView.setImage(ImageMapComponent.Image(BackendStandIn.url() + "images/map.png", ratio))
        idle()
        return binding.dynamicImageView
    }

    @Test
    fun anImageMapTakesItsRatioAndPlacesItsTapAreasByTheirBounds() {
        val view = imageMap()

        // 400 px wide at ratio 2: the image is 200 px high.
        val image = view.getImageView()
        assertEquals(400, view.measuredWidth)
        assertEquals(200, image.layoutParams.height)

        // Bounds are fractions of the view: x 0.25 × 400 = 100 px left margin and width 0.5 × 400
        // = 200 px, the values checked below.
        val rect = RectComponent(RectComponent.Data(RectComponent.Bounds(x = 0.25f, y = 0.5f, width = 0.5f, height = 0.25f)))
        view.setButtons(listOf(rect))
        idle()
        // A fresh layout after the buttons are set lets them take their place against the measured
        // size.
        view.requestLayout()
        idle()

        val button = view.buttonViews.getValue(rect)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(200, button.layoutParams.width)
        assertEquals(100, (button.layoutParams as ConstraintLayout.LayoutParams).leftMargin)
        // The tap area is added directly to the DynamicImageView, not to some nested layout.
        assertTrue(button.parent === view)
    }

    @Test
    fun anImageWithoutARatioKeepsItsOwnHeight() {
        val view = imageMap(ratio = null)

        assertEquals(400, view.measuredWidth)
        // With a null ratio, the image height stays WRAP_CONTENT rather than being derived from
        // the width.
        assertEquals(ConstraintLayout.LayoutParams.WRAP_CONTENT, view.getImageView().layoutParams.height)
    }

    @Test
    fun tappingATapAreaReportsItsComponent() {
        val view = imageMap()
        var tapped: BaseUiComponent? = null
        view.listener = object : DynamicImageView.Listener {
            override fun onClick(component: BaseUiComponent) { tapped = component }
        }
        val rect = RectComponent(RectComponent.Data(RectComponent.Bounds(0f, 0f, 0.5f, 0.5f)))
        view.setButtons(listOf(rect))
        idle()

        view.buttonViews.getValue(rect).performClick()
        // assertSame requires the exact component instance passed to setButtons to come back.
        assertSame(rect, tapped)
    }

    @Test
    fun newTapAreasReplaceTheEarlierOnes() {
        val view = imageMap()
        view.setButtons(listOf(RectComponent()))
        idle()
        // single() also checks that exactly one tap-area view exists after the first call.
        val earlier = view.buttonViews.values.single()

        view.setButtons(listOf(RectComponent()))
        idle()
        // A null parent shows the earlier view was removed from the hierarchy when the new list
        // arrived.
        assertNull(earlier.parent)
    }
}
