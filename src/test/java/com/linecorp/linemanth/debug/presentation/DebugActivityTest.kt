/*
 * Creates DebugActivity, running only its create step, and checks that the activity is already
 * finishing at that point. This means the debug menu closes as soon as it is opened.
 */
package com.linecorp.linemanth.debug.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @Test
    fun releasedDebugMenuClosesAtOnce() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).create().get()

        assertTrue(activity.isFinishing)
    }
}
