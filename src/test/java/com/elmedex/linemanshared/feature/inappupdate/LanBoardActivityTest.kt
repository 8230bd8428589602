/*
 * Opens AboutActivity, taps its legal-notice row and builds LanBoardActivity from the intent that
 * the tap started. The test checks that "Legal notices" appears on the board and that its web view
 * loaded the backend's legal-notice page.
 */
package com.elmedex.linemanshared.feature.inappupdate

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.inappupdate.lan.LanBoardActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class LanBoardActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun aboutsLegalNoticesOpenTheNoticeBoardUnderItsTitle() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(context)).setup().get()
        about.findViewById<View>(R.id.about_legal_notice_layout).performClick()
        // The start is read from the application's shadow instead of the activity's, since the
        // test context is the application.
        val started = shadowOf(context as android.app.Application).nextStartedActivity

        val board = Robolectric.buildActivity(LanBoardActivity::class.java, started).setup().get()

        assertTrue("Legal notices" in texts(board.binding.root))
        // lastLoadedUrl is the URL last passed to loadUrl on the shadowed WebView.
        assertEquals(BackendStandIn.url() + "web/notice/elmedex_legal_notices_android", shadowOf(board.webView).lastLoadedUrl)
    }
}
