/*
 * Follows a picture from a mart item into the image viewer. A MartItemUiModel whose imageUrl
 * points at the backend is opened in MartItemDetailActivity in CREATE mode, and its image is
 * tapped. The captured intent is then used to build ImageViewerActivity. The viewer's fragment
 * root must be an ImageView that is shown, with the URL as its contentDescription.
 */
package com.elmedex.linemanshared.feature.imageviewer

import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.mart.data.model.MartStoreType
import com.elmedex.linemanshared.feature.mart.presentation.MartItemUiModel
import com.elmedex.mart.feature.item.presentation.detail.presentation.MartItemDetailActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theMartItemsPictureOpensInTheImageViewer() {
        val url = BackendStandIn.url() + "images/menu-1.png"
        val item = MartItemUiModel(
            store = MartItemUiModel.Store("s-silom", MartStoreType.RMS, "Silom Fresh", emptyList(), false),
            itemId = "s-silom-0", displayName = "Mango", name = "Mango", desc = "", price = 40.0, fullPrice = null,
            displayPrice = null, displayFullPrice = null, imageUrl = url, badge = null, qty = 0, isOutOfStock = false, memo = "",
        )
        val detail = Robolectric.buildActivity(MartItemDetailActivity::class.java,
            MartItemDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), MartItemDetailActivity.Mode.CREATE, item)).setup().get()
        // Idles the main looper so work the detail screen posts during startup runs before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<ImageView>(R.id.iv_mart_item_detail_image).performClick()

        // Robolectric only records the start request, so the viewer is built by hand from this
        // intent below.
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_image_viewer) as ImageViewerFragment
        // The cast assumes the fragment's root view is the ImageView itself.
        val image = fragment.requireView() as ImageView
        assertEquals(url, image.contentDescription)
        // isShown requires the view and all its ancestors to be visible and attached to a window.
        assertEquals(true, image.isShown)
    }
}
