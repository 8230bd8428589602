package com.elmedex.linemanshared.utils.activity

import androidx.fragment.app.FragmentActivity
import schedule.ActiveActivityScheduleManager

/** Hands work the screen the user is on (or the next one to open). */
class CurrentActivityProvider(private val scheduleManager: ActiveActivityScheduleManager) {

    fun withCurrentActivity(block: (FragmentActivity) -> Unit) = scheduleManager.runOnActiveActivity(block)
}
