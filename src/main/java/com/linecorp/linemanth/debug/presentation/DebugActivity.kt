package com.linecorp.linemanth.debug.presentation

import android.os.Bundle
import com.elmedex.linemanshared.common.base.BaseActivity

/**
 * Debug Menu activity page. It closes itself as soon as it is created.
 */
class DebugActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing inside onCreate skips onStart and onResume, so nothing is ever shown.
        finish()
    }
}
