package basefragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import foodbase.BaseFragment
import org.koin.android.ext.android.inject

/**
 * The food screens' base with its own up navigation (the back key goes to [onNavigateUp]), the
 * app's snackbar, and the link the screen was opened with ([checkDeepLinkMode]).
 */
open class BaseFoodFragment : BaseFragment() {

    private val navigationBuilder: NavigationBuilder by inject()

    fun getNavigation(): NavigationBuilder = navigationBuilder

    /** Called from onAttach: the back key leads to [onNavigateUp] while this screen is there. */
    fun initOnAttach() {
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onNavigateUp()
        })
    }

    /** Leaves the screen. */
    open fun onNavigateUp() {
        activity?.finish()
    }

    /** The screen's intent (at start or a new one): screens that take a link's mode override it. */
    open fun checkDeepLinkMode(intent: Intent?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) checkDeepLinkMode(activity?.intent)
    }

    override fun handleNewIntent(intent: Intent?) = checkDeepLinkMode(intent)

    open fun showSnackbarMessage(message: String?) {
        if (!message.isNullOrEmpty()) showSnackbar(ElmeDexSnackbarUiModel(description = message))
    }

    open fun showSnackbar(uiModel: ElmeDexSnackbarUiModel) {
        (view as? ViewGroup)?.showElmeDexSnackbar(uiModel)
    }
}
