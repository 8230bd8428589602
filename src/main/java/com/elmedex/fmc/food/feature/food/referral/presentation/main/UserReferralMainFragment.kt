/*
 * Shows the referral program home, with a header, buttons to invite LINE friends and share a link,
 * a terms link, a leaderboard banner and an error section with retry. onCreateView caches the
 * bound views in public fields. onViewCreated hides all content and subscribes observer classes to
 * the view model's events, and those observers reveal and fill the views. The referral info and
 * deep link requests start later, in onActivityCreated. The deep link URI comes from the arguments
 * set by UserReferralMainActivity.
 */
package com.elmedex.fmc.food.feature.food.referral.presentation.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.DeepLinkData
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.fmc.databinding.FragmentUserReferralMainBinding

import referralmain.ContentObserver
import referralmain.ErrorObserver
import referralmain.InviteObserver
import referralmain.LeaderboardObserver
import referralmain.LoadingObserver
import referralmain.NavigationObserver
import referralmain.ReferralInfoObserver
import referralmain.ShareLinkObserver
import referralmain.TermsObserver
import referralmain.UserReferralMainViewModel

import styling.ViewStyler
import com.elmedex.base.presentation.extension.gone

import com.elmedex.linemanshared.common.base.BaseFragment

import lifecycleobserve.LiveDataObservers as FragmentObservers

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserReferralMainFragment : BaseFragment() {

    val viewModel: UserReferralMainViewModel by viewModel()

    /**
     * Read once, on first use when the deep link handling is launched; it is null when there are
     * no arguments, no DeepLinkData entry or no URI in it.
     */
    val deepLinkUri: Uri? by lazy {
        arguments?.getParcelable<DeepLinkData>("deeplink_command_extra")?.uri
    }

    /**
     * Each of these is assigned in onCreateView and also read by the observer classes; touching
     * one before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: ElmedexToolbar
    lateinit var imgHeader: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var btnInviteLineFriends: MaterialButton
    lateinit var btnShareLink: MaterialButton
    lateinit var btnTermAndCondition: MaterialTextView
    lateinit var layoutLeaderboardBannerContainer: ConstraintLayout
    lateinit var leaderboardTitleText: TextView
    lateinit var leaderboardSubtitleText: TextView
    lateinit var leaderboardImage: ImageView
    lateinit var errorLayout: ConstraintLayout
    lateinit var retryButton: MaterialButton

    /**
     * Runs after onViewCreated, so every observer is registered before these requests start.
     * Unlike the invite screen, the referral info is loaded again each time the view is recreated;
     * the deep link is handled once per view model, so recreating does not repeat its navigation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The two requests are launched as separate coroutines, so neither waits for the other to
        // finish.
        viewModel.viewModelScope.launch { viewModel.fetchReferralInfo() }
        viewModel.viewModelScope.launch { viewModel.handleDeepLink(deepLinkUri) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentUserReferralMainBinding.inflate(inflater)
        toolbar = binding.toolbar
        imgHeader = binding.headerImage
        tvTitle = binding.titleText
        tvSubtitle = binding.subtitleText
        btnInviteLineFriends = binding.inviteLineFriendsButton
        btnShareLink = binding.shareLinkButton
        // Styled as a link once, at inflation, so the observers only need to toggle its
        // visibility.
        btnTermAndCondition = binding.termAndConditionButton.apply { ViewStyler.styleAsLink(this) }
        // The error section and the leaderboard banner come from nested bindings, and only their
        // inner views are kept.
        errorLayout = binding.errorSection.containerLayout
        retryButton = binding.errorSection.retryButton
        layoutLeaderboardBannerContainer = binding.leaderboardBanner.containerLayout
        leaderboardTitleText = binding.leaderboardBanner.titleText
        leaderboardSubtitleText = binding.leaderboardBanner.subtitleText
        leaderboardImage = binding.leaderboardBanner.headerImage
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setOnNavigationClickListener { requireActivity().finish() }
        toolbar.setTitle(getString(R.string.referral_program_navigation_title))
        // Content starts hidden so nothing partial shows before the observers receive referral
        // info.
        hideContent()
        bindViewModel(viewModel)
        // Unlike the other observers, this one also receives the view model, so it can act on it
        // when referral info arrives.
        FragmentObservers.observeEvent(this, viewModel.referralInfo, ReferralInfoObserver(viewModel, this))
        FragmentObservers.observeEvent(this, viewModel.error, ErrorObserver(this))
        FragmentObservers.observeEvent(this, viewModel.shareLink, ShareLinkObserver(this))
        FragmentObservers.observeEvent(this, viewModel.terms, TermsObserver(this))
        FragmentObservers.observeEvent(this, viewModel.invite, InviteObserver(this))
        FragmentObservers.observeEvent(this, viewModel.leaderboard, LeaderboardObserver(this))
        FragmentObservers.observeEvent(this, viewModel.content, ContentObserver(this))
        FragmentObservers.observeEvent(this, viewModel.loading, LoadingObserver(this))
        FragmentObservers.observeEvent(this, viewModel.navigation, NavigationObserver(this))
    }

    /**
     * Hides only the content views; the toolbar and the error layout are left as they are, and
     * showing content again is up to the observers.
     */
    fun hideContent() {
        imgHeader.gone()
        tvTitle.gone()
        tvSubtitle.gone()
        btnInviteLineFriends.gone()
        btnShareLink.gone()
        btnTermAndCondition.gone()
        layoutLeaderboardBannerContainer.gone()
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
