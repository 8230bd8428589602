/*
 * Builds the app inbox screen, with a toolbar, a tab strip and a pager whose tabs are read from
 * remote config. onCreateView binds the views and wires observers. Item changes rebuild the pager
 * and tabs through showItems, and selected-tab events move the pager. Tracking events are sent
 * back as click logs. A Leanplum inbox handler is registered here and removed in onDestroyView,
 * and onStart asks for the first tab each time the screen starts.
 */
package com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import appinbox.AppInboxPagerAdapter
import appinbox.AppInboxViewModel
import com.elmedex.linemanshared.common.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.leanplum.Leanplum
import com.leanplum.callbacks.InboxChangedCallback
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.databinding.FragmentAppInboxBinding
import com.elmedex.linemanshared.feature.main.page.app_inbox.data.model.AppInboxTabModel
import com.elmedex.base.presentation.event.Event
import extension.bind
import kotlinx.coroutines.launch
import leanplum.ContentUpdateCallback
import leanplum.LeanplumManager
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.main.viewmodel.MainSharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.TrackingViewModel
import usecase.SelectAppInboxTabUseCase
import usecase.TrackAppInboxTabUseCase

class AppInboxFragment : BaseFragment() {

    companion object {
        // 첫 번째 탭
        private const val initialTab = 0
    }

    private val viewModel: AppInboxViewModel by viewModel()
    private val trackingViewModel: TrackingViewModel by sharedViewModel()
    private val sharedViewModel: MainSharedViewModel by sharedViewModel()
    /**
     * Supplies the feature flags and is passed to the content update callback.
     */
    private val config: LeanplumManager by inject()

    private lateinit var toolBar: ElmedexToolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Recreated on every onCreateView with childFragmentManager, so page fragments belong to this
     * fragment.
     */
    private lateinit var pagerAdapter: AppInboxPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAppInboxBinding = FragmentAppInboxBinding.bind(
            layoutInflater.inflate(R.layout.fragment_app_inbox, container, false)
        )
        // 기능 플래그가 켜져 있으면 Leanplum 콘텐츠 강제 갱신
        if (config.featureFlags.isEnabled(49)) {
            Leanplum.forceContentUpdate(ContentUpdateCallback(null, config))
        }

        toolBar = binding.toolbarAppInbox
        tabLayout = binding.tabLayoutAppInbox
        viewPager = binding.viewPagerAppInbox

        val root: ConstraintLayout = binding.root
        root.bind()

        toolBar.hideNavigationIcon()
        toolBar.setTitle(toolBar.context.getString(R.string.app_inbox_title))
        toolBar.setOnPrimaryIconMenuClickListener {
            sharedViewModel.move(toolBar.context)
        }

        // Created before the observers are registered, so showItems never reads an uninitialized
        // lateinit adapter.
        pagerAdapter = AppInboxPagerAdapter(requireContext(), childFragmentManager)
        observe(this, viewModel.items, ::showItems)
        observeEvent(this, viewModel.selectedTab, ::updateCurrentTab)
        observeEvent(this, trackingViewModel.contentLog, ::dispatchTabLog)
        observeEvent(this, trackingViewModel.navigationLog, ::dispatchTabLog)
        // Logged on every view creation, not only on a user tap.
        trackingViewModel.addClickLog(TSScreen.APP_INBOX_LIST, TSClickTarget.BOTTOM_NAV_IN_BOX)

        // Removing before adding keeps a single registration of the same callback object when the
        // view is created again.
        Leanplum.getInbox()?.run {
            removeChangedHandler(inboxChangedCallback)
            addChangedHandler(inboxChangedCallback)
        }

        // 원격 설정에서 탭 목록 로드
        val tabList = viewModel.getTabsUseCase.remoteConfig.getList(82, AppInboxTabModel::class.java)
        // The plain field is what the tab listener reads by position, while the event feeds
        // observers of tabList.
        viewModel.tabs = tabList
        viewModel.tabList.value = Event(tabList)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen resets the selection to the first tab.
        viewModel.selectTabUseCase.execute(SelectAppInboxTabUseCase.Params(initialTab))
    }

    override fun onDestroyView() {
        // Removed before super so the callback stops firing once the view is gone, mirroring its
        // registration in onCreateView.
        Leanplum.getInbox()?.removeChangedHandler(inboxChangedCallback)
        super.onDestroyView()
    }

    /* LISTENER */

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                // getOrNull skips tracking when tabs is null or too short, for example position 3
                // with two tabs.
                val trackingValue = viewModel.tabs?.getOrNull(position)?.trackingValue
                if (trackingValue != null) {
                    viewModel.trackTabUseCase.execute(TrackAppInboxTabUseCase.Params(trackingValue))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    private val inboxChangedCallback = object : InboxChangedCallback() {
        override fun inboxChanged() {
            viewModel.run {
                // The Leanplum callback is not a coroutine, so the refresh is launched in the view
                // model's scope and lives as long as the view model.
                viewModelScope.launch { refreshInbox() }
            }
        }
    }

    private fun updateCurrentTab(index: Int?) {
        // A null index leaves the pager where it is.
        index ?: return
        viewPager.currentItem = index
    }

    private fun showItems(data: List<AppInboxTabModel>?) {
        tabLayout.run {
            // Detached while the tabs are rebuilt, so the selection made by setupWithViewPager
            // does not send a tracking log.
            removeOnTabSelectedListener(tabSelectedListener)
            pagerAdapter.updateItems(data)

            viewPager.adapter = pagerAdapter

            setupWithViewPager(viewPager)
            // With no tabs the listener stays detached and nothing is selected.
            if (tabCount == 0) return

            addOnTabSelectedListener(tabSelectedListener)
            // Falls back to index 0, and getTabAt returns null past tabCount, so nothing is
            // selected then.
            getTabAt(viewModel.selectedTab.value ?: 0)?.select()
        }
    }

    private fun dispatchTabLog(data: Pair<TSScreen, TSClickTarget>?) {
        data ?: return
        // Both content and navigation log events end here as click logs.
        trackingViewModel.addClickLog(data.first, data.second)
    }
}
