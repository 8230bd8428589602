package com.elmedex.linemanshared.common.base

import android.content.Intent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import org.koin.android.ext.android.inject

/**
 * Base fragment: its screen hands it the back press (see BaseActivity.onBackPressed).
 */
open class BaseFragment : Fragment() {

    /** Opens the app's other screens. */
    val navigationController: NavigationController by inject()

    /** Opens the links that sections and banners carry. */
    val deepLinkRouter: DeepLinkRouter get() = DeepLinkRouter.getInstance()

    /** Opens a link or a restaurant's page. */
    val navigator: Navigator get() = Navigator()

    /** The name this screen's views are tracked under. */
    open fun getTrackingName(): String = getLogTag()

    open fun getScreenName(): String = getLogTag()

    /** The name this screen logs under. */
    open fun getLogTag(): String = javaClass.simpleName

    /** The name the fragment is known by in its screen (its tag). */
    open fun getFragmentName(): String = javaClass.simpleName

    /** Binds the fragment's views; subclasses that set up views after creation override it. */
    open fun setupViews() {}

    /** Leaves this screen, as a back press does. */
    open fun closeScreen() {
        onBackPressed()
    }

    /** By default a back press pops this screen's back stack, or closes the screen. */
    open fun onBackPressed() {
        val host = activity ?: return
        if (host.supportFragmentManager.backStackEntryCount > 0) {
            host.supportFragmentManager.popBackStack()
        } else {
            host.finish()
        }
    }

    /** Hands the caller this screen's result before it is left; screens that have one override it. */
    open fun sendBackResult() {}

    /** Lets a view model that watches the screen's lifecycle follow this screen's views. */
    fun bindViewModel(viewModel: ViewModel) {
        (viewModel as? LifecycleObserver)?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    /** Shows the view model's busy state and messages the way every screen does (see BaseObservables). */
    fun observeBaseViewModel(viewModel: ViewModel) {
        (viewModel as? BaseObservables)?.let { (activity as? BaseActivity)?.subscribeToBaseObservables(it) }
    }

    /** The host screen got a new intent (a link back into the app); screens that take links override it. */
    open fun handleNewIntent(intent: Intent?) {}

    /** Retry on the screen's error page; screens that can retry override it. */
    open fun onRetryClicked() {}

    /** The toolbar's navigation button; screens with their own toolbar override it. */
    open fun onNavigationClick() {}

    /** Marks this screen busy while it waits ([isLoading]); screens that show it override it. */
    open fun setLoading(isLoading: Boolean) {}

    /** Dark status-bar icons for a light page ([light]), light icons otherwise. */
    fun setLightStatusBar(light: Boolean) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /**
     * Sets up the toolbar [toolbarId] of this screen's view once the view is there (callers may call
     * it from onCreateView): a back arrow that leaves the screen when [showHomeAsUp], none otherwise.
     */
    fun initToolbar(toolbarId: Int, showHomeAsUp: Boolean) {
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                lifecycle.removeObserver(this)
                val toolbar = view?.findViewById<android.view.View>(toolbarId) as? com.elmedex.linemanshared.common.view.linemandls.toolbar.NavigationHost ?: return
                if (showHomeAsUp) {
                    toolbar.showNavigationIcon()
                    toolbar.setOnNavigationClickListener { onBackPressed() }
                } else {
                    toolbar.hideNavigationIcon()
                }
            }
        })
    }

    /** Shows the view model's busy state and messages and lets it follow this screen's views. */
    fun attachPresenter(viewModel: ViewModel) {
        bindViewModel(viewModel)
        observeBaseViewModel(viewModel)
    }
}
