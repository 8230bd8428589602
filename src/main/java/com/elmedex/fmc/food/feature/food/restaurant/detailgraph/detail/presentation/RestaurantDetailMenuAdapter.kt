/*
 * Shows a restaurant detail page in a RecyclerView as a flat list of DetailUiModel rows. Each
 * row's type picks its view holder: 0 header, 1 section, 2 tab strip, 3 menu list, 4 menu header,
 * 5 empty. The adapter is also the TabLayout listener and forwards tab picks to
 * viewModel.selectSection; any selection made in code detaches that listener first, so it does not
 * echo back as a user pick. The tab and header holders read and write static values on
 * RestaurantDetailActivity (sharedIndex for the tab strip's scrollX, sharedState for the title's
 * first window Y), so scroll and offset survive rebinding. recyclerView is only set on attach, so
 * the methods that look up holders must not run before then.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.base.presentation.extensions.hide
import com.elmedex.base.presentation.extensions.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.ItemRestaurantDetailMenuBinding
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.MenuRecyclerAdapter
import com.elmedex.linemanshared.common.utils.BitmapUtils
import com.elmedex.linemanshared.common.view.BadgeAdapter
import com.elmedex.linemanshared.common.view.linemandls.ElmedexUssdRedeemCard
import com.elmedex.linemanshared.common.view.linemandls.govcampaign.BaseNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.govcampaign.GovernmentCampaignRestaurantDetailNoticeLayout
import com.elmedex.linemanshared.common.view.stickyheader.StickyHeaderAdapter
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.MenuSearchItem
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch.MenuSearchItemBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * context may be null; showTooltip then returns without showing anything. overlayBlocker and
 * overlayToolTip are views outside the list that showTooltip uses. The two click callbacks go to
 * the menu list rows and to the USSD card in the header.
 */
class RestaurantDetailMenuAdapter(
    private val context: Context?,
    private val viewModel: RestaurantDetailViewModel,
    private val overlayBlocker: View,
    private val overlayToolTip: ViewGroup,
    private val onMenuItemClickListener: (MenuSearchItem) -> Unit,
    private val onUssdRedeemCardClickListener: (MenuSearchItem) -> Unit
) : RecyclerView.Adapter<RestaurantDetailMenuAdapter.BaseMenuViewHolder>(),
    TabLayout.OnTabSelectedListener,
    StickyHeaderAdapter,
    StickyHeaderAdapter.Listener {

    /**
     * Passed to the tooltip builder in showTooltip; it has no other use.
     */
    private val tooltipOffset = -16
    /**
     * Adapter positions index this list directly; setItems replaces it as a whole.
     */
    private val items = mutableListOf<DetailUiModel>()
    /**
     * Built on the first showTooltip call; one instance is shared by every header holder of this
     * adapter.
     */
    private val tooltip by lazy { com.f.a.h() }
    /**
     * -1 means no tab has been selected from code yet. Only selectTabAt writes it; selectTabIndex
     * skips ids equal to it, and TabSectionViewHolder.bind compares it with the strip's selected
     * position.
     */
    private var selectedTab = -1
    /**
     * Used by the sticky callbacks, selectTabIndex, scrollTabTo and currentHeaderOffset; calling
     * any of them before attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Kept on the adapter, not the holder, so ussdCard.scheduleShow runs at most once for the
     * adapter's lifetime, even when the header is rebound or its holder is recreated.
     */
    private var ussdCardShown = false

    // The tab section (view type 2) is the sticky item
    private fun findStickyPosition() = items.indexOfFirst { it.type == 2 }

    /**
     * Keeps the list so later calls can find bound holders by adapter position.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Out-of-range positions give -1, which onCreateViewHolder does not map and answers with an
     * exception.
     */
    override fun getItemViewType(position: Int) = items.getOrNull(position)?.type ?: -1
    /**
     * Stickiness comes from the model's own flag, not its type; out-of-range positions are never
     * sticky.
     */
    override fun isSticky(position: Int) = items.getOrNull(position)?.sticky ?: false

    /**
     * Works only if the tab row is currently bound; otherwise the cast gives null and nothing
     * happens. The section model's id is used as the tab index. The tab is selected while no
     * listeners are attached, so the change does not reach viewModel.selectSection, and the
     * adapter is reattached afterwards.
     */
    override fun onStickyHeaderShown(stickyHeader: View) {
        (recyclerView.findViewHolderForAdapterPosition(findStickyPosition()) as? TabSectionViewHolder)?.tabLayout?.let { tabLayout ->
            tabLayout.clearOnTabSelectedListeners()
            // Null when no row has type 2 (indexOfFirst gives -1 and getOrNull(-1) is null) or
            // when that row is not a SectionUiModel; the listener then stays removed.
            val id = (items.getOrNull(findStickyPosition()) as? SectionUiModel)?.id
            if (id != null) {
                tabLayout.clearOnTabSelectedListeners()
                tabLayout.selectTab(tabLayout.getTabAt(id))
                tabLayout.addOnTabSelectedListener(this)
            }
        }
    }

    /**
     * Puts the selection back on the in-list strip through selectTabIndex, which skips ids equal
     * to selectedTab. It strips listeners from the sticky copy if that copy is a TabLayout, then
     * reattaches the adapter to the strip held in the list.
     */
    override fun onStickyHeaderHidden(stickyHeader: View) {
        (items.getOrNull(findStickyPosition()) as? SectionUiModel)?.let { selectTabIndex(it.id) }
        (stickyHeader as? TabLayout)?.clearOnTabSelectedListeners()
        (recyclerView.findViewHolderForAdapterPosition(findStickyPosition()) as? TabSectionViewHolder)?.let {
            it.tabLayout.addOnTabSelectedListener(this)
        }
    }

    /**
     * The only implementation is the anonymous object in setupMenu, which forwards to
     * menuListener.
     */
    interface MenuSelectionListener {
        fun onMoreClicked()
        fun onMenuSelected(position: Int)
    }

    /**
     * Set from outside. While null, the add button's clicks and menu picks are dropped.
     */
    var menuListener: MenuSelectionListener? = null

    /**
     * Layout choice by row type; each holder casts its model in bind and ignores models of other
     * types.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseMenuViewHolder {
        return when (viewType) {
            1 -> {
                SectionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.aO, parent, false)
                )
            }
            2 -> {
                TabSectionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.aY, parent, false)
                )
            }
            // The header gets viewModel member references as callbacks, so the clicks call the
            // view model directly.
            0 -> {
                HeaderSectionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.aP, parent, false),
                    viewModel::viewRestaurantInfo,
                    viewModel::onClickFavorite,
                    viewModel::onClickCloudKitchenBanner,
                    viewModel::onClickShare,
                    viewModel.governmentCampaignListener
                )
            }
            4 -> {
                MenuHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.aS, parent, false)
                )
            }
            // The only type inflated through view binding; its rows report taps to
            // onMenuItemClickListener.
            3 -> {
                MenuListViewHolder(
                    ItemRestaurantDetailMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onMenuItemClickListener
                )
            }
            5 -> {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.aR, parent, false))
            }
            else -> throw Exception()
        }
    }

    override fun getItemCount() = items.size
    /**
     * Positions outside the list bind nothing instead of throwing.
     */
    override fun onBindViewHolder(holder: BaseMenuViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    /**
     * The tag is the group id set in TabSectionViewHolder.bind; a tab without an Int tag would
     * fail this cast. Runs only while the adapter is attached as a listener, so selections made in
     * code skip it.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewModel.selectSection((tab.tag as Int), fromUser = true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Sends the section again, so tapping the tab that is already selected still reaches the view
     * model.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        viewModel.selectSection((tab.tag as Int), fromUser = true)
    }

    /**
     * Does nothing when id equals selectedTab or when the tab row is not bound.
     */
    fun selectTabIndex(id: Int) {
        if (id == selectedTab) return
        (recyclerView.findViewHolderForAdapterPosition(findStickyPosition()) as? TabSectionViewHolder)?.selectTabAt(
            id
        )
    }

    /**
     * Unlike selectTabIndex, this keeps the adapter attached, so moving to a different tab fires
     * onTabSelected and viewModel.selectSection with fromUser = true. It also leaves selectedTab
     * unchanged.
     */
    fun scrollTabTo(index: Int) {
        (recyclerView.findViewHolderForAdapterPosition(findStickyPosition()) as? TabSectionViewHolder)?.let {
            it.tabLayout.selectTab(it.tabLayout.getTabAt(index))
        }
    }

    /**
     * Assumes the header is row 0; gives null when that row is not bound, for example after it
     * scrolls out of the recycled range.
     */
    fun currentHeaderOffset() =
        (recyclerView.findViewHolderForAdapterPosition(0) as? HeaderSectionViewHolder)?.headerOffset()

    /**
     * No diffing: every row is rebound. The elements are copied into the adapter's own list, so
     * later changes to the caller's list do not show until setItems runs again.
     */
    fun setItems(newData: List<DetailUiModel>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The overlay view is optional; in layouts without it, applyDisabled only sets
     * itemView.isEnabled.
     */
    abstract class BaseMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val overlay: View? = itemView.findViewById(R.id.rK)

        /**
         * Open, but no holder in this adapter overrides it.
         */
        open fun applyDisabled(disabled: Boolean) {
            overlay?.visibility = if (disabled) View.GONE else View.VISIBLE
            itemView.isEnabled = disabled
        }

        abstract fun bind(uiModel: DetailUiModel)
    }

    /**
     * Binds only the disabled state; the row has no other content from the model.
     */
    class EmptyViewHolder(v: View) : BaseMenuViewHolder(v) {

        override fun bind(uiModel: DetailUiModel) {
            (uiModel as? EmptyMenuUiModel)?.run {
                applyDisabled(uiModel.disabled)
            }
        }
    }

    /**
     * Nested, not inner, so it has no access to the adapter; the row's drawing is left to
     * MenuSearchItemBinder.
     */
    class MenuListViewHolder(
        binding: ItemRestaurantDetailMenuBinding,
        private val onMenuItemClick: (MenuSearchItem) -> Unit
    ) : BaseMenuViewHolder(binding.root) {
        private val menuItemBinder = MenuSearchItemBinder(binding)

        override fun bind(uiModel: DetailUiModel) {
            (uiModel as? MenuListUiModel)?.run {
                // Inside run, items is the MenuListUiModel's list, not the adapter's, and the
                // row's visible flag is the inverse of isHidden.
                menuItemBinder.bind(items, !isHidden, onMenuItemClick)
            }
        }
    }

    class MenuHeaderViewHolder(v: View) : BaseMenuViewHolder(v) {
        private val title = v.findViewById<TextView>(R.id.lZ)
        private val spacer = v.findViewById<View>(R.id.jL)
        override fun bind(uiModel: DetailUiModel) {
            (uiModel as? MenuHeaderUiModel)?.run {
                applyDisabled(uiModel.disabled)
                // The model's title shadows the holder's field inside run, so the holder's
                // TextView needs the qualified name.
                this@MenuHeaderViewHolder.title.text = this.title
                spacer.visibility = if (hideSpacer) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Holds no data; bind is empty on purpose for type 1 rows.
     */
    inner class SectionViewHolder(v: View) : BaseMenuViewHolder(v) {
        override fun bind(uiModel: DetailUiModel) {
        }
    }

    /**
     * Inner so it can read and write selectedTab, reach viewModel, and register the adapter as the
     * tab listener.
     */
    inner class TabSectionViewHolder(v: View) : BaseMenuViewHolder(v) {
        val tabLayout = v.findViewById<TabLayout>(R.id.jS)

        /**
         * A ViewTreeObserver scroll listener fires for scrolls anywhere in the window's view tree,
         * including the list's vertical scroll, and each time it stores the strip's current
         * scrollX.
         */
        private val onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
            RestaurantDetailActivity.sharedIndex = tabLayout.scrollX
        }

        /**
         * Detaching listeners before selecting keeps a selection made in code from calling
         * viewModel.selectSection. The id is used directly as the tab position, so it matches only
         * when group ids equal their positions.
         */
        fun selectTabAt(id: Int) {
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.selectTab(tabLayout.getTabAt(id))
            tabLayout.addOnTabSelectedListener(this@RestaurantDetailMenuAdapter)
            selectedTab = id
        }

        /**
         * Resolved on first use, from the holder's own context.
         */
        private val colorDefault by lazy { ContextCompat.getColor(itemView.context, R.color.d) }
        private val colorHighlight by lazy { ContextCompat.getColor(itemView.context, R.color.j) }

        override fun bind(uiModel: DetailUiModel) {
            (uiModel as? SectionUiModel)?.run {
                // Tabs are rebuilt only when the count changes; a new group list of the same size
                // keeps the old names and tags. Each tab's tag is group.id, read by onTabSelected,
                // and a click on the tab's view reports its position to
                // viewModel.onMenuGroupSelected.
                if (tabLayout.tabCount != groups.size) {
                    tabLayout.removeAllTabs()
                    groups.forEach { group ->
                        val index = groups.indexOf(group)
                        tabLayout.addTab(
                            tabLayout.newTab().setText(group.name)
                                .setTag(group.id)
                                .apply { (view as? View)?.setOnClickListener { viewModel.onMenuGroupSelected(index) } }
                        )
                    }
                }
                // Keep the tab strip's scroll position in a shared static value
                tabLayout.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
                // Removing first stops repeated binds from stacking copies of the same listener.
                tabLayout.viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
                // For example, a first bind gives selectedTab -1 against a real position, so the
                // model's id is selected. With no groups both values are -1, and only the saved
                // scrollX is restored.
                if (selectedTab != tabLayout.selectedTabPosition) {
                    selectTabAt(id)
                } else {
                    tabLayout.scrollX = RestaurantDetailActivity.sharedIndex
                }
                applyDisabled(disabled)
                if (disabled) {
                    tabLayout.setTabTextColors(colorDefault, colorHighlight)
                    tabLayout.setSelectedTabIndicatorColor(colorHighlight)
                } else {
                    tabLayout.setTabTextColors(colorDefault, colorDefault)
                    tabLayout.setSelectedTabIndicatorColor(colorDefault)
                }
            }
        }
    }

    /**
     * Inner so it can use the adapter's viewModel, context, tooltip, overlays, menuListener and
     * ussdCardShown; KoinComponent lets it inject the dispatcher provider.
     */
    inner class HeaderSectionViewHolder(
        v: View,
        private val onMoreInfoClickListener: () -> Unit,
        private val onFavoriteClickListener: () -> Unit,
        private val onCloudKitchenBannerClickListener: () -> Unit,
        private val onShareClickListener: () -> Unit,
        private val governmentCampaignEventListener: BaseNoticeLayout.OnGovernmentCampaignEventListener
    ) : BaseMenuViewHolder(v), KoinComponent {
        private val moreInfo: LinearLayout = itemView.findViewById(R.id.aS)
        private val badgeContainer: FrameLayout = itemView.findViewById(R.id.cu)
        private val mainPhoto: ImageView = itemView.findViewById(R.id.dN)
        private val mainPhotoFrame: ImageView = itemView.findViewById(R.id.dO)
        private val badges: FrameLayout = itemView.findViewById(R.id.cv)
        private val badgeOfficial: TextView = itemView.findViewById(R.id.nE)
        private val badgeStandard: TextView = itemView.findViewById(R.id.nF)
        private val categories: TextView = itemView.findViewById(R.id.nG)
        private val headerTitle: TextView = itemView.findViewById(R.id.nH)
        private val badgeCloudKitchen: TextView = v.findViewById(R.id.nD)
        private val openingHours: TextView = itemView.findViewById(R.id.nI)
        private val statusText: TextView = itemView.findViewById(R.id.nK)
        private val favoriteButton: ImageView = itemView.findViewById(R.id.aR)
        private val shareButton: ImageView = itemView.findViewById(R.id.aT)
        private val menuRecycler = v.findViewById<RecyclerView>(R.id.iS)
        private val addButton = v.findViewById<MaterialButton>(R.id.aF)
        private val menuTitle = v.findViewById<TextView>(R.id.mb)
        private val menuDesc = v.findViewById<TextView>(R.id.ma)

        private val dividerBottom = v.findViewById<View>(R.id.sb)
        private val dividerTop = v.findViewById<View>(R.id.sc)
        private val cloudKitchenBanner = v.findViewById<ConstraintLayout>(R.id.bA)
        private val ussdCard = v.findViewById<ElmedexUssdRedeemCard>(R.id.rr)
        /**
         * Reused by titleY so that each offset query does not allocate a new array.
         */
        private val locationBuffer = IntArray(2)
        private val badgesRecycler: RecyclerView = itemView.findViewById(R.id.jd)
        private val badgesBottomRightRecycler: RecyclerView = itemView.findViewById(R.id.je)
        /**
         * Also read by menuScrollListener; setupMenu attaches it to menuRecycler and switches its
         * scrolling on or off.
         */
        private val layoutManager = SetScrollableLinearLayoutManager(itemView.context)
        private val badgeAdapter = BadgeAdapter()
        private val categoryAdapter = MenuRecyclerAdapter()
        /**
         * Reports the first visible menu item to the view model; setupMenu restores that position
         * through viewModel.menuScrollPosition on the next bind, which closes the loop.
         */
        private val menuScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                viewModel.onMenuScrolled(firstVisibleItemPosition)
            }
        }

        private val noticeLayout: GovernmentCampaignRestaurantDetailNoticeLayout =
            itemView.findViewById(R.id.cz)
        private val selfPickup: View = itemView.findViewById(R.id.hu)
        private val selfPickupDot: ImageView = itemView.findViewById(R.id.dP)
        private val selfPickupDistance: TextView = itemView.findViewById(R.id.nJ)
        /**
         * Resolved through Koin on first use, which is only when a bind has non-null imageUrls.
         */
        private val dispatcherProvider: DispatcherProvider by inject()

        /**
         * canScrollHorizontally gates horizontal scrolling; it starts as true until setupMenu
         * changes it.
         */
        inner class SetScrollableLinearLayoutManager(context: Context) :
            LinearLayoutManager(context, HORIZONTAL, false) {

            private var scrollable = true

            override fun canScrollHorizontally(): Boolean {
                return scrollable
            }

            fun setScrollable(scrollable: Boolean) {
                this.scrollable = scrollable
            }
        }

        /**
         * The badges list wraps its items with a Flexbox manager; both badge lists keep their
         * adapters for the holder's lifetime and only get new data in bind.
         */
        init {
            val layout = FlexboxLayoutManager(context)
            layout.f(0)
            layout.n(0)
            badgesRecycler.layoutManager = layout
            badgesRecycler.adapter = badgeAdapter

            badgesBottomRightRecycler.adapter = this.categoryAdapter
        }

        /**
         * All click listeners are set again on every bind, so each one calls into the current
         * adapter's callbacks.
         */
        override fun bind(uiModel: DetailUiModel) {
            (uiModel as? RestaurantHeaderUiModel)?.run {
                moreInfo.setOnClickListener { onMoreInfoClickListener() }
                badgeContainer.setOnClickListener { showTooltip(viewModel.badgeTooltipText) }
                cloudKitchenBanner.setOnClickListener { onCloudKitchenBannerClickListener() }
                headerTitle.text = title
                // This first visibility choice is later overridden by the self-pickup block below.
                if (tagline.isNullOrEmpty()) {
                    categories.visibility = View.GONE
                } else {
                    categories.text = tagline
                    categories.visibility = View.VISIBLE
                }
                // Statuses outside the three handled ones change nothing, so a recycled holder
                // keeps the earlier status text and style.
                when (status) {
                    RestaurantHeaderUiModel.OpenStatus.OPEN -> {
                        statusText.text = statusText.context.getString(R.string.bs)
                        TextViewCompat.setTextAppearance(statusText, R.style.d)
                        openingHours.text = openingHoursText
                        cloudKitchenBanner.isEnabled = true
                        statusText.isAllCaps = true
                    }
                    RestaurantHeaderUiModel.OpenStatus.CLOSE -> {
                        statusText.text = statusText.context.getString(R.string.br)
                        TextViewCompat.setTextAppearance(statusText, R.style.b)
                        openingHours.text = openingHoursText
                        cloudKitchenBanner.isEnabled = false
                    }
                    RestaurantHeaderUiModel.OpenStatus.OUT_OF_RANGE -> {
                        statusText.text = statusText.context.getString(R.string.bt)
                        TextViewCompat.setTextAppearance(statusText, R.style.b)
                        openingHours.text = ""
                        cloudKitchenBanner.isEnabled = false
                        statusText.isAllCaps = false
                    }
                    else -> {}
                }
                when {
                    isOfficial -> {
                        badgeOfficial.show()
                        badgeStandard.hide()
                        badgeCloudKitchen.hide()
                    }
                    isStandard -> {
                        badgeOfficial.hide()
                        badgeStandard.show()
                        badgeCloudKitchen.hide()
                    }
                    else -> {
                        badgeOfficial.hide()
                        badgeStandard.hide()
                        badgeCloudKitchen.show()
                    }
                }
                // Inside run, badges is the model's list; the qualified name refers to the
                // FrameLayout. When both lists are empty, the adapters are not given new data and
                // keep their old items while hidden.
                if (badges.isEmpty() && categoryNames.isEmpty()) {
                    this@HeaderSectionViewHolder.badges.hide()
                } else {
                    this@HeaderSectionViewHolder.badges.show()
                    badgeAdapter.submit(badges)
                    categoryAdapter.submit(categoryNames)
                }
                ImageLoader2.load(mainPhoto, imageUrl).d().a(mainPhoto)
                setupMenu(menuItems, showAddButton, disabled, showBanner)
                bindUssd(ussd)
                // A non-null tooltipText shows the tooltip again on every bind of this header.
                tooltipText?.let { showTooltip(it) }
                applyDisabled(uiModel.disabled)
                // -1 marks sharedState as unset, so only the first layout after it is reset
                // records the title's window Y. headerOffset later compares against that value.
                itemView.doOnLayout {
                    if (RestaurantDetailActivity.sharedState == -1) {
                        val location = IntArray(2)
                        headerTitle.getLocationInWindow(location)
                        RestaurantDetailActivity.sharedState = location[1]
                    }
                }
                if (favorite) {
                    favoriteButton.setImageResource(R.drawable.v)
                } else {
                    favoriteButton.setImageResource(R.drawable.w)
                }
                favoriteButton.setOnClickListener { onFavoriteClickListener() }
                // A new scope is started on the io dispatcher for each bind that has image URLs;
                // loadImages switches back to the main dispatcher itself.
                imageUrls?.let { urls ->
                    CoroutineScope(dispatcherProvider.io).launch {
                        loadImages(itemView.context, urls)
                    }
                }
                // This block runs after the tagline check; with self-pickup it hides categories,
                // otherwise categories follow the tagline.
                if (selfPickup == true) {
                    categories.visibility = View.GONE
                    this@HeaderSectionViewHolder.selfPickup.visibility = View.VISIBLE
                    // A non-null distance, even an empty one, shows both the distance text and its
                    // dot.
                    if (pickupDistance != null) {
                        selfPickupDistance.visibility = View.VISIBLE
                        selfPickupDot.visibility = View.VISIBLE
                        selfPickupDistance.text = pickupDistance
                    } else {
                        selfPickupDistance.visibility = View.GONE
                        selfPickupDot.visibility = View.GONE
                    }
                } else {
                    // Same rule as the tagline check above, applied again because the pickup
                    // branch may have hidden categories on an earlier bind.
                    categories.visibility = if (tagline.isNullOrEmpty()) View.GONE else View.VISIBLE
                    this@HeaderSectionViewHolder.selfPickup.visibility = View.GONE
                }
                shareButton.setOnClickListener { onShareClickListener() }
                // The listener is set before the model, so it is in place whatever setUiModel
                // triggers.
                noticeLayout.setOnEventListener(governmentCampaignEventListener)
                if (noticeUiModel == null) {
                    noticeLayout.hide()
                } else {
                    noticeLayout.show()
                    noticeLayout.setUiModel(noticeUiModel)
                }
            }
        }

        /**
         * Runs on the io dispatcher and loads each URL in turn, blocking. Exceptions and null
         * results are skipped. The bitmaps are folded left through BitmapUtils.merge, starting
         * from null: for three URLs where the second fails, the result is merge(merge(null, b1),
         * b3). If no URL loads, null is passed on.
         */
        private fun loadImages(context: Context, urls: List<String>) {
            val bitmaps = mutableListOf<Bitmap>()
            var markBitmap: Bitmap? = null
            urls.forEach { imageUrl ->
                var bitmap: Bitmap? = null
                try {
                    bitmap = ImageLoader2.load(context, imageUrl).g()
                } catch (e: Exception) {
                    // images that fail to load are skipped
                }
                bitmap?.let {
                    bitmaps.add(it)
                }
            }
            bitmaps.forEach {
                markBitmap = BitmapUtils.merge(markBitmap, it)
            }
            // The merged bitmap is set on the main dispatcher because views may only be touched on
            // the main thread.
            CoroutineScope(dispatcherProvider.main).launch {
                setCombinedBitmap(markBitmap)
            }
        }

        private fun setCombinedBitmap(bitmap: Bitmap?) {
            mainPhotoFrame.setImageBitmap(bitmap)
        }

        /**
         * bind passes the model's disabled flag as showMoreOption, so that flag decides the menu
         * listener, the scrolling and the add button's action.
         */
        private fun setupMenu(
            menuItems: List<MenuItemUiModel>?,
            showAddButton: Boolean,
            showMoreOption: Boolean,
            showBanner: Boolean
        ) {
            // A null list and an empty list both count as having no menu.
            val isMenuPresent = !menuItems.isNullOrEmpty()
            menuRecycler.layoutManager = layoutManager
            menuRecycler.removeOnScrollListener(menuScrollListener)
            menuRecycler.addOnScrollListener(menuScrollListener)
            // Each bind reattaches the shared layout manager and listener, removing the listener
            // first to avoid duplicates, then jumps back to the position the scroll listener last
            // saved.
            layoutManager.scrollToPositionWithOffset(viewModel.menuScrollPosition, 0)

            if (isMenuPresent) {
                menuRecycler.visibility = View.VISIBLE
                menuTitle.visibility = View.VISIBLE
                menuDesc.visibility = View.VISIBLE

                // The anonymous listener's onMoreClicked is empty; clicks for more options reach
                // menuListener through addButton instead. Without showMoreOption the adapter gets
                // a null listener.
                val menuSelectionListener = when (showMoreOption) {
                    true -> {
                        object :
                            MenuSelectionListener {
                            override fun onMoreClicked() {
                            }

                            override fun onMenuSelected(position: Int) {
                                menuListener?.onMenuSelected(position)
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
                // A new adapter is created on each bind that has menu items.
                menuRecycler.adapter =
                    MenuItemAdapter(Int.MAX_VALUE, menuSelectionListener)
                        .apply { submit(menuItems) }
            } else {
                menuRecycler.visibility = View.GONE
                menuTitle.visibility = View.GONE
                menuDesc.visibility = View.GONE
            }
            addButton.visibility = if (showAddButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // With no add button and no menu, only the top divider shows. Otherwise the top
            // divider follows the menu and the bottom one shows; for example, add button on and no
            // menu gives top gone, bottom visible. A shown banner then hides the top divider in
            // every case.
            if (!showAddButton && !isMenuPresent) {
                dividerTop.visibility = View.VISIBLE
                dividerBottom.visibility = View.GONE
            } else {
                dividerTop.visibility = if (isMenuPresent) View.VISIBLE else View.GONE
                dividerBottom.visibility = View.VISIBLE
            }

            if (showBanner) {
                cloudKitchenBanner.show()
                dividerTop.hide()
            } else {
                cloudKitchenBanner.hide()
            }

            // The empty lambda replaces any earlier handler, so a button that no longer offers
            // more options does nothing when tapped.
            if (showMoreOption) {
                layoutManager.setScrollable(true)
                addButton.setOnClickListener {
                    menuListener?.onMoreClicked()
                }
            } else {
                layoutManager.setScrollable(false)
                addButton.setOnClickListener { }
            }
        }

        /**
         * A null item dismisses the card. A redeemable item gets the enabled style, a fixed
         * description and a click that passes the item on. Otherwise the disabled style is used,
         * with the item's description, or the text component's text when the description is null
         * or empty. Once ussdCardShown is set, later items never call scheduleShow again, even
         * after a dismiss.
         */
        private fun bindUssd(model: UssdRedeemUiModel) {
            val item = model.item
            if (item != null) {
                if (model.redeemable) {
                    ussdCard.applyEnabledStyle()
                    ussdCard.setDesc(ussdCard.context.getString(R.string.eP))
                    ussdCard.setOnClickListener {
                        onUssdRedeemCardClickListener(item)
                    }
                } else {
                    ussdCard.applyDisabledStyle()
                    if (!item.description.isNullOrEmpty()) {
                        ussdCard.setDesc(item.description)
                    } else {
                        ussdCard.setDesc(item.textComponent?.text)
                    }
                }
                ussdCard.setTitle(item.title)
                if (!ussdCardShown) {
                    ussdCard.scheduleShow()
                    ussdCardShown = true
                }
            } else {
                ussdCard.dismiss()
            }
        }

        /**
         * Stops when the text or the adapter's context is null. Otherwise it calls tooltip.a() at
         * once, the same call the blocker's tap handler makes, then builds and shows the tooltip
         * 100 ms later on the current thread's looper. A tap on overlayBlocker hides the blocker,
         * makes that call again and tells the view model.
         */
        private fun showTooltip(text: String?) {
            if (text == null) return
            val context = this@RestaurantDetailMenuAdapter.context ?: return
            tooltip.a()
            Handler().postDelayed(
                {
                    val builder = com.f.a.d_2.a_2(
                        context,
                        badgeContainer,
                        overlayToolTip,
                        text,
                        1
                    )
                    builder.d(ContextCompat.getColor(context, R.color.f))
                    builder.e(1)
                    builder.f(R.style.h)
                    builder.a(1)
                    builder.b(tooltipOffset)
                    tooltip.a(builder.a())

                    overlayBlocker.visibility = View.VISIBLE
                    overlayBlocker.setOnClickListener {
                        overlayBlocker.visibility = View.GONE
                        tooltip.a()
                        viewModel.onTooltipDismissed()
                    }
                },
                100
            )
        }

        /**
         * Uses the same window coordinates as the first-layout capture in bind, so the two values
         * can be subtracted.
         */
        private fun titleY(): Int {
            headerTitle.getLocationInWindow(locationBuffer)
            return locationBuffer[1]
        }

        /**
         * A positive value means the title has moved up since it was first laid out. For example,
         * with 300 recorded and the title now at 120, the offset is 180.
         */
        fun headerOffset() = RestaurantDetailActivity.sharedState - titleY()
    }
}
