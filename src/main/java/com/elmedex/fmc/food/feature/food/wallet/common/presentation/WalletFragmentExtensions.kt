package com.elmedex.fmc.food.feature.food.wallet.common.presentation

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseObservables

/** Colours the screen's status bar; light ones get dark status icons. */
fun Fragment.setStatusBarColor(@ColorRes colorRes: Int, isLight: Boolean) {
    val window = activity?.window ?: return
    window.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/** Shows the page's busy state and messages on its screen. */
fun Fragment.attachPresenter(presenter: BaseObservables) {
    (requireActivity() as BaseActivity).subscribeToBaseObservables(presenter)
}
