package com.elmedex.linemanshared.feature.imageviewer

import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun showsTheImageOfTheUrlItWasOpenedWith() {
        val url = BackendStandIn.url() + "images/menu-1.png"
        val intent = ImageViewerActivity.createIntent(ApplicationProvider.getApplicationContext())
            .putExtra("com.elmedex.linemanshared.imageviewer.url", url)
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(com.linecorp.linemanth.R.id.fragment_image_viewer) as ImageViewerFragment
        val image = fragment.requireView() as ImageView
        assertEquals(url, image.contentDescription)
        assertEquals(true, image.isShown)
    }
}
