/*
 * Runs the More page: a header over a list of items that reacts to view-model streams with text,
 * list content, navigation, intents, toasts and dialogs. onCreateView binds the views and the
 * adapter, registers every observer and then returns the root. Item and header taps go to the view
 * model, which answers through those streams. onStart reloads the list and onResume refreshes the
 * profile and the notification permission, so both update each time the page comes back. Analytics
 * events from the view model are passed to a tracker shared across the host activity.
 */
package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import viewutil.bindButtonClicks
import viewutil.onClick

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.databinding.FragmentMoreBinding

import analytics.AnalyticsTracker
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeState
import moreadapter.MoreAdapter
import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem
import moreviewmodel.MoreViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.elmedex.linemanshared.common.base.BaseFragment
import net.zalralia.elmedex.activities.WebViewActivity

class MoreFragment : BaseFragment() {

    /**
     * Scoped to this fragment. The tracker below is scoped to the activity, so other screens of
     * that activity share it.
     */
    private val viewModel by viewModel<MoreViewModel>()

    private val analyticsTracker by activityViewModel<AnalyticsTracker>()

    /**
     * Ignores the view and position and forwards only the item's id, title and subtitle.
     */
    private val itemClickListener: (View, MoreItem, Int) -> Unit = { _, model, _ ->
        viewModel.onItemClicked(
            itemId = model.id,
            title = model.title,
            subtitle = model.subtitle,
        )
    }

    /**
     * Set in onCreateView before any observer is registered. The observers write to them, so they
     * must exist first.
     */
    private lateinit var profileImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var headerView: ConstraintLayout
    private lateinit var recyclerViewSettings: RecyclerView
    private lateinit var moreAdapter: MoreAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMoreBinding.inflate(inflater)

        profileImage = binding.header.imageviewMoreProfile
        titleView = binding.header.textviewMoreTitle
        headerView = binding.header.constraintlayoutMoreHeader
        recyclerViewSettings = binding.recyclerviewMore

        bindButtonClicks(binding.root)

        // Puts a divider between rows. If the drawable cannot be found, the default divider is
        // kept.
        recyclerViewSettings.addItemDecoration(
                DividerItemDecoration(recyclerViewSettings.context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(
                            recyclerViewSettings.context,
                            R.drawable.shape_divider_vertical
                    )?.let { setDrawable(it) }
                }
        )

        // The adapter is attached before the observers start, so the first emissions have
        // somewhere to go.
        moreAdapter = MoreAdapter().apply {
            recyclerViewSettings.adapter = this
        }

        // Three state streams drive the header title, the header's visibility and the list
        // contents.
        observeState(viewModel.uiState, ::updateUserProfile)
        observeState(viewModel.headerStatus, ::updateStatus)
        observeState(viewModel.moreList, ::updateList)

        observeEvent(viewModel.activityNavigation, ::navigateActivity)
        observeEvent(viewModel.internalNavigation, ::navigateInternal)
        observeEvent(viewModel.externalNavigation, ::navigateExternal)
        observeEvent(viewModel.modalAction, ::openModal)
        observeEvent(viewModel.toastMessage, ::showToast)

        observeEvent(viewModel.warningMessage, ::openModalWarning)

        observeEvent(viewModel.subActionPopUp, ::openFirstOrderView)

        /* analytic */
        observeEvent(viewModel.genericTracking, ::handleGenericTracker)
        observeEvent(viewModel.notificationAccepted, ::handleNotificationAccept)

        // Logged each time the view is created, so a view rebuilt from the back stack logs another
        // bottom-nav click.
        analyticsTracker.trackClick(
            TSScreen.MORE, TSClickTarget.BOTTOM_NAV_MORE
        )

        headerView.onClick {
            viewModel.onProfileHeaderSelected()
        }

        moreAdapter.setOnItemClickListener(itemClickListener)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so profile and permission state stay current.
        viewModel.refreshProfile()
        viewModel.checkNotificationPermission()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, reloading the list.
        viewModel.loadMoreList()
    }

    private fun openFirstOrderView(data: SubActionPopUpModel?) {
        val navController = findNavController()
        // A null popup model navigates nowhere.
        data?.let{
            MoreFragmentDirections.actionMoreToSubActionPopUp(data).let {
                navController.navigate(it)
            }
        }
    }
    private fun handleGenericTracker(data: AnalyticsPlatformData) {
        analyticsTracker.trackClick(
            current_screen = data.current_screen,
            click_target = data.click_target,
        )
    }

    private fun handleNotificationAccept(isAccepted : Boolean) {
        analyticsTracker.trackNotificationAccept(isAccepted)
    }

    private fun updateUserProfile(data: MoreUiState) {
        // Registered shows the app name and applies the adapter's register padding. Unregistered
        // shows the registration prompt. Both replace the list with the profile's items, and any
        // other state leaves the screen as it is.
        when (data) {
            is MoreUiState.Registered -> {
                titleView.text = getString(R.string.app_name)
                moreAdapter.paddingRegister()
                moreAdapter.setItems(data.userProfile.moreList)
            }

            is MoreUiState.Unregistered -> {
                titleView.text = getString(R.string.p_more_register_title)
                moreAdapter.setItems(data.userProfile.moreList)
            }
            else -> {}
        }
    }

    private fun updateStatus(status: Boolean) {
        // true shows the title and hides the profile image, false does the reverse. isInvisible
        // keeps both in the layout so the header does not shift.
        titleView.isInvisible = !status
        profileImage.isInvisible = status
    }

    private fun updateList(moreSection: MoreSectionModel.Registered) {
        // Also replaces the adapter items, so the list shows whichever of this stream or uiState
        // emitted last.
        moreAdapter.setItems(moreSection.list)
    }

    private fun navigateActivity(destination: ActivityDestination) {
        val context = requireContext()
        when (destination) {
            is ActivityDestination.Deeplink -> {
                context.activity?.navigateToDeeplink(destination.deeplink, DeeplinkSource.MORE)
            }

            is ActivityDestination.InternalWebView -> {
                Intent(context, WebViewActivity::class.java).apply {
                    // The extra is true only when the host activity differs from the context's
                    // mainActivity.
                    if (context.activity != context.mainActivity) {
                        putExtra(Constants.IS_FROM_MORE_KEY, true)
                    } else {
                        putExtra(Constants.IS_FROM_MORE_KEY, false)
                    }
                    putExtra(Constants.URL_KEY, destination.url)
                    putExtra(Constants.TITLE_KEY, destination.title)
                }.let(context::startActivity)
            }

            is ActivityDestination.ExternalWebView -> {
                // Opens the URL in any app that handles ACTION_VIEW; with no such app,
                // startActivity throws.
                Intent(
                    Intent.ACTION_VIEW,
                    destination.url.toUri(),
                ).let(context::startActivity)
            }
        }
    }

    private fun navigateInternal(destination: NavigationDestination) {
        val navController = findNavController()
        // Each destination maps to one navigation action. Credits and Activity do nothing.
        when (destination) {
            is NavigationDestination.Register -> {
                // Register navigates by destination id instead of a generated direction.
                navController.navigate(R.id.moreRegistrationFragment)
            }

            is NavigationDestination.Profile -> {
                MoreFragmentDirections.actionMoreFragmentToMoreProfileFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.EditProfile -> {
                MoreFragmentDirections.actionMoreFragmentToMoreProfileEditFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.Password -> {
                MoreFragmentDirections.actionMoreFragmentToMoreChangePasswordFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.EmailVerification -> {
                MoreFragmentDirections.actionMoreFragmentToVerifyEmailFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.AddressBook -> {
                MoreFragmentDirections.actionMoreFragmentToAddressBookFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.PaymentMethods -> {
                MoreFragmentDirections.actionMoreFragmentToPaymentFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.MyRider -> {
                MoreFragmentDirections.actionMoreFragmentToMyRiderFragment().let(navController::navigate)
            }

            is NavigationDestination.Credits -> {
            }

            is NavigationDestination.RdReference -> {
                MoreFragmentDirections.actionMoreFragmentToReferralFragment().let(navController::navigate)
            }

            is NavigationDestination.Promotion -> {
                MoreFragmentDirections.actionMoreFragmentToMorePromotionFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.Notification -> {
                MoreFragmentDirections.actionMoreFragmentToNotificationFragment()
                    .let(navController::navigate)
            }

            is NavigationDestination.Download -> {
                MoreFragmentDirections.actionMoreFragmentToDownloadDialog().let(navController::navigate)
            }

            is NavigationDestination.Language -> {
                MoreFragmentDirections.actionMoreToChangeLanguage().let(navController::navigate)
            }

            is NavigationDestination.Logout -> {
                MoreFragmentDirections.actionMoreFragmentToLogoutDialog()
                    .let(navController::navigate)
            }

            NavigationDestination.Activity -> {
            }

            NavigationDestination.Settings -> {
                MoreFragmentDirections.actionMoreFragmentToSettingActivity().let(navController::navigate)
            }
        }
    }

    private fun navigateExternal(destination: ExternalDestination) {
        val context = requireContext()
        when (destination) {
            is ExternalDestination.WebView -> {
                Intent(
                    Intent.ACTION_VIEW,
                    destination.url.toUri(),
                ).let(context::startActivity)
            }

            is ExternalDestination.GooglePlay -> {
                // Appends the package name to the store link, so package a.b gives a link ending
                // in id=a.b.
                Intent(
                    Intent.ACTION_VIEW,
                    "$GOOGLE_PLAY_LINK${context.packageName}".toUri(),
                ).let(context::startActivity)
            }

            is ExternalDestination.GooglePlayMessage -> {
            }

            is ExternalDestination.EmailApp -> {
                emailSupport(context)
            }

            is ExternalDestination.PhoneApp -> {
                callSupport(context)
            }

            is ExternalDestination.WhatsappApp -> {
                whatsappSupport(context)
            }

            is ExternalDestination.NotificationSettings -> {
                // Starts a copy of the intent built by createNotificationSettingsIntent.
                Intent(createNotificationSettingsIntent(context)).let(context::startActivity)
            }
        }
    }

    private fun showToast(messageSegments: List<TextSegment.Static>) {
        // No context while detached means no toast.
        context?.toastSegment(messageSegments, ToastLength.LONG)?.show()
    }

    private fun openModal(action: ModalAction) {
        // The action receives the context and opens its own dialog. requireContext throws if the
        // fragment is detached.
        action(requireContext())
    }

    private fun openModalWarning(message: String) {
        // The warning is shown against the fragment's current view, which is null before
        // onCreateView or after the view is destroyed.
        warningSegment(
            title = getString(R.string.p_more_delete_account_modal_warning_title).toTextSegment(),
            description = message.toTextSegment(),
        ).show(view = view)
    }

    companion object {
        /**
         * Ends with "id=" so the package name can be appended directly.
         */
        private const val GOOGLE_PLAY_LINK = "http://play.google.com/store/apps/details?id="

        /**
         * On API 26 and above it targets the app's notification settings page, passing the package
         * as an extra. Older versions open the app details screen through a package URI, so a.b
         * gives package:a.b.
         */
        fun createNotificationSettingsIntent(context: Context): Intent {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
            return intent
        }
    }
}
