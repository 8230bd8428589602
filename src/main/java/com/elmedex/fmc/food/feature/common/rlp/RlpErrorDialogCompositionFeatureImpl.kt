/*
 * Shows the register, fee and error dialogs for a screen. Calls go into a view model, and the
 * streams it exposes are turned into CommonDialog popups. showRegisterDialog must run first: it
 * fills the lateinit activity, fragmentManager, lifecycleOwner and viewModel that every other
 * method reads. The screen-taking methods record the current screen before acting, and each
 * popup's close button asks the view model to show the register flow again for that screen and the
 * stored url.
 */
package com.elmedex.fmc.food.feature.common.rlp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.popup.model.DeliveryFeeChangedPopup
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.popup.model.ErrorPopup
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.popup.model.SummaryFeePopup
import com.elmedex.fmc.food.feature.food.order.updatestatus.dialog.model.FeeChangedMessage
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.PriceFormatter
import com.elmedex.linemanshared.common.view.CommonDialog
import com.elmedex.linemanshared.data.event.ErrorEvent
import com.elmedex.linemanshared.data.event.DeliveryFeeEvent
import com.elmedex.linemanshared.data.event.MessageEvent
import com.elmedex.linemanshared.feature.navigation.Navigator
import org.koin.android.viewmodel.ext.android.getViewModel

class RlpErrorDialogCompositionFeatureImpl : LifecycleObserver,
    RlpErrorDialogComposition {

    private lateinit var screen: RlpScreens.Screen.ScreenType
    /**
     * Set by showDeliveryFeeChanged and read only when the fee popup's custom view is bound, so it
     * must be stored before the event is posted.
     */
    private var deliveryFee: Float? = 0f
    /**
     * Each show method replaces this with the dialog it just built, so getDialog returns only the
     * most recent one.
     */
    private var dialog: CommonDialog? = null
    /**
     * Fragment stuffs
     */
    private lateinit var activity: FragmentActivity
    private lateinit var fragmentManager: FragmentManager
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * attachContext hands this the context, and trackEvent passes it the url behind the summary
     * popup's action button.
     */
    private val eventTracker = Navigator()

    private lateinit var onRegisterSuccess: () -> Unit

    private lateinit var viewModel: RlpErrorDialogViewModel

    /**
     * Remembers which view model instance already has observers, so the same streams are not
     * subscribed twice.
     */
    private var observedViewModel: RlpErrorDialogViewModel? = null

    private var isOrderSummary = false

    private var url: String? = null


    private fun attachFragment(fragment: BaseDialogFragment) {
        // The !! throws if the fragment is not attached to an activity, so showRegisterDialog may
        // only be called while it is attached.
        activity = fragment.activity!!
        lifecycleOwner = fragment
        fragmentManager = activity.supportFragmentManager
        // The view model is resolved through Koin for this fragment, so a different fragment
        // yields a different instance and passes the identity check in observeViewModel.
        viewModel = fragment.getViewModel(RlpErrorDialogViewModel::class)
    }

    override fun showRegisterDialog(
        baseFragment: BaseDialogFragment,
        url: String?,
        onRegisterSuccess: () -> Unit
    ) {
        attachFragment(baseFragment)
        attachContext(baseFragment.context)

        // Observers are bound to the fragment's lifecycle, so they are removed when it is
        // destroyed.
        observeViewModel()
        this.onRegisterSuccess = onRegisterSuccess
        // Kept for every later showRegister call, including those made from popup close buttons.
        this.url = url
    }

    override fun getDialog(): CommonDialog? = dialog

    override fun showDeliveryFeeChanged(
        event: DeliveryFeeEvent?,
        deliveryFee: Float?,
        screen: RlpScreens.Screen.ScreenType
    ) {
        setScreen(screen)
        this.deliveryFee = deliveryFee
        // The stored fee is what the delivery-fee popup will display.
        viewModel.postEvent(event)
    }

    override fun showLinkDialog(
        popup: String?,
        screen: RlpScreens.Screen.ScreenType
    ) {
        setScreen(screen)
        viewModel.showLink(popup, screen)
    }

    override fun showRlpScreen(screen: RlpScreens.Screen.ScreenType) {
        setScreen(screen)
        viewModel.showRegister(screen, url)
    }

    private fun setScreen(screen: RlpScreens.Screen.ScreenType) {
        this.screen = screen
        // Passed to setOrderSummary on the summary, error and delivery-fee popups; the
        // register-fail dialog does not use it.
        isOrderSummary = screen == RlpScreens.Screen.ScreenType.ORDER_SUMMARY
    }


    private fun observeViewModel() {
        // An identity check, so calling showRegisterDialog again with the same fragment skips both
        // addViewModel and re-subscribing.
        if (observedViewModel === viewModel) return
        observedViewModel = viewModel
        // Only a BaseActivity host is given the view model through addViewModel; other hosts are
        // skipped.
        if (activity is BaseActivity) {
            (activity as BaseActivity).addViewModel(viewModel)
        }

        lifecycleOwner.observe(viewModel.registerSuccess) { onRegisterSuccess() }
        lifecycleOwner.observe(viewModel.openUrl) { openUrl(it) }
        lifecycleOwner.observe(viewModel.registerFail) { showRegisterFailDialog() }
        lifecycleOwner.observe(viewModel.summaryFee) {
            showSummaryFeePopup(it)
        }
        lifecycleOwner.observe(viewModel.errorPopup) {
            showErrorPopup(it)
        }
        lifecycleOwner.observe(viewModel.deliveryFee) {
            showDeliveryFeePopup(it)

        }
    }

    private fun showSummaryFeePopup(popup: SummaryFeePopup) {
        // The action button's flag is true only on the ORDER_SUMMARY screen. The action tracks the
        // popup url, and the close button requests the register flow again.
        dialog = CommonDialog.Builder(activity)
            .setTitle(popup.title)
            .setMessage(popup.message)
            .addButton(popup.buttonText, screen == RlpScreens.Screen.ScreenType.ORDER_SUMMARY) { trackEvent(popup.url) }
            .withButton(popup.closeText) {
                viewModel.showRegister(screen, url)
            }
            .setOrderSummary(isOrderSummary)
            .show(fragmentManager, null)
    }

    private fun showErrorPopup(popup: ErrorPopup) {
        dialog = CommonDialog.Builder(activity)
            .setTitle(popup.title)
            .setMessage(popup.message)
            .withButton(popup.closeText) {
                viewModel.showRegister(screen, url)
            }
            .setOrderSummary(isOrderSummary)
            .show(fragmentManager, null)
    }

    private fun showDeliveryFeePopup(popup: DeliveryFeeChangedPopup) {
        dialog = CommonDialog.Builder(activity)
            .setTitle(popup.title)
            .setCustomView(R.layout.item_dialog_layout_delivery_fee_changed_one_line) {
                // The title comes from a fixed string resource; only the message comes from the
                // popup.
                val titleString = activity.getString(R.string.popup_insufficient_balance_total_price)
                // Formats the fee stored by showDeliveryFeeChanged with two decimal places.
                val deliveryFeeString =  PriceFormatter.format(deliveryFee, activity, DecimalMode.DECIMAL_2_PLACES)
                bindFeeChangedMessage(it, FeeChangedMessage(message = popup.message, title = titleString, now = deliveryFeeString))
            }
            .withButton(popup.closeText) {
                viewModel.showRegister(screen, url)
            }
            .setOrderSummary(isOrderSummary)
            .show(fragmentManager, null)
    }

    /**
     * Requires the custom layout to contain all three TextView ids; a missing view makes the text
     * assignment fail.
     */
    private fun bindFeeChangedMessage(view: View, message: FeeChangedMessage) {
        val message1 = view.findViewById<TextView>(R.id.textview_fee_changed_message)
        val title = view.findViewById<TextView>(R.id.textview_fee_changed_title)
        val now = view.findViewById<TextView>(R.id.textview_fee_changed_now)

        message1.text = message.message
        title.text = message.title
        now.text = message.now
    }


    /**
     * Uses fixed resources and a single close button with no action, so it does not re-request the
     * register flow.
     */
    private fun showRegisterFailDialog() {
        dialog = CommonDialog.Builder(activity)
            .setTitle(R.string.dialog_title_rlp_register_fail)
            .setMessage(R.string.dialog_desc_rlp_register_fail)
            .withButton(R.string.btn_close)
            .show(fragmentManager, null)
    }

    private fun openUrl(url: String) {
        // The ActivityNotFoundException branch runs when no installed app handles the view intent,
        // and it posts a MessageEvent. Any other exception posts an ErrorEvent instead. The
        // specific catch must stay first, or the general one would absorb it.
        try {
            val uri = Uri.parse(url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            val message = activity.getString(R.string.no_line_app_installed)
            viewModel.postEvent(MessageEvent(message))
        } catch (e: Exception) {
            val message = activity.getString(R.string.error_popup_session_unexpected)
            viewModel.postEvent(ErrorEvent(message))
        }
    }

    /**
     * Helper
     */
    fun attachContext(context: Context?) {
        eventTracker.attach(context)
    }

    fun trackEvent(url: String?) {
        eventTracker.track(url)
    }
}
