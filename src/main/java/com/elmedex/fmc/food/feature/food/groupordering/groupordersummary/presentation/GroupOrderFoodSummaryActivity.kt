package com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.presentation

import android.content.Intent
import android.os.Bundle
import com.elmedex.linemanshared.common.base.BaseActivity

/**
 * Hosts the group order cart summary (NavigationBuilder.buildGroupOrderFoodSummaryActivity); the
 * intent's extras are the screen's arguments, and a new intent reaches the screen.
 */
class GroupOrderFoodSummaryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, GroupOrderFoodSummaryFragment().apply { arguments = intent.extras }, TAG)
            .commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentByTag(TAG) as? GroupOrderFoodSummaryFragment)?.handleNewIntent(intent)
    }

    companion object {
        const val TAG = "GroupOrderFoodSummaryFragment"
    }
}
