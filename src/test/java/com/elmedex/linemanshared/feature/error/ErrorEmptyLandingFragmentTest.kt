/*
 * Hosts ErrorEmptyLandingFragment in a minimal activity and checks its empty-state title and that
 * the toolbar's navigation action finishes the activity.
 */
package com.elmedex.linemanshared.feature.error

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorEmptyLandingFragmentTest {

    /**
     * Gives the fragment a container with the id android.R.id.custom. commitNow attaches the
     * fragment synchronously, so its views exist by the time setup() returns.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
            supportFragmentManager.beginTransaction().add(android.R.id.custom, ErrorEmptyLandingFragment()).commitNow()
        }
    }

    @Test
    fun showsTheEmptyMessageAndTheToolbarBackClosesTheScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals("Nothing to show here", activity.findViewById<TextView>(R.id.textview_error_empty_title).text.toString())
        activity.findViewById<ElmedexToolbar>(R.id.toolbar_error_empty).clickNavigation()
        // isFinishing turns true once finish() has been called on the host.
        assertTrue(activity.isFinishing)
    }
}
