/*
 * Shows a coupon book screen with a toolbar header, a banner image, a coupon list and a referral
 * card. User actions go to the presenter, and the presenter's state streams and one-shot events
 * are rendered back onto the views. Loading starts only after the observers are attached. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy, so each start, and
 * each CouponSavedEvent, comes back as a CouponRefreshEvent that reloads coupons for the quote id.
 * A dismiss event hands the chosen code to the host activity as its result and then leaves the
 * screen.
 */
package com.elmedex.fmc.food.feature.food.couponbook.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.isDisplayed
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentCouponBookBinding
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.SummaryUiModel
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponBookState
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponDialogEvent
import com.elmedex.fmc.food.feature.food.couponbook.presentation.adapter.CouponAdapter
import com.elmedex.fmc.food.feature.food.referral.presentation.model.ReferralState
import com.elmedex.fmc.food.feature.food.referral.view.UserReferralCardView
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.dialog.CommonDialogFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.snackbar.showSnackbar
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeState
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import com.elmedex.linemanshared.feature.coupon.data.CouponState
import com.elmedex.linemanshared.feature.coupon.dialog.CouponDialogFragment
import com.elmedex.linemanshared.feature.food.event.CouponRefreshEvent
import com.elmedex.linemanshared.feature.food.event.CouponSavedEvent
import com.elmedex.linemanshared.utils.ImageLoader2
import com.elmedex.linemanshared.utils.ToastWrapper
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponBookFragment : BaseFragment() {

    /**
     * Koin's viewModel delegate scopes the presenter like a ViewModel, so it outlives
     * configuration changes while the views are rebuilt.
     */
    private val presenter: CouponBookPresenter by viewModel()
    private val toastWrapper: ToastWrapper by inject()
    private lateinit var toolbar: ElmedexToolbar
    private lateinit var imageView: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var referralCard: UserReferralCardView
    /**
     * Holds the last enter-code dialog so later snackbar and coupon-state events can reach it. It
     * is null until showEnterCouponDialog runs.
     */
    private var couponDialog: CommonDialogFragment? = null
    /**
     * Read once on first use. It is null when the fragment has no arguments or was created with a
     * null quote id.
     */
    private val quoteId: String? by lazy { arguments?.getString(ARG_QUOTE_ID) }
    /**
     * Built with the fragment, not the view, and reattached to each new RecyclerView in
     * setupRecyclerView. Both callbacks only forward to the presenter.
     */
    private val couponAdapter = CouponAdapter(object : CouponAdapter.Listener {
        override fun onItemClick(item: CouponBookState.Item.Coupon, coupon: CouponResponse) {
            presenter.onCouponClick(item, coupon)
        }

        override fun onCouponAction(coupon: CouponResponse, action: CouponAction) {
            presenter.onCouponAction(coupon, action)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than per view means events, and the refreshes they trigger, also
        // arrive while the view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCouponBookBinding.inflate(inflater)
        // The binding itself is not kept; only the four views are stored, so they must be bound
        // before onViewCreated uses them.
        bindViews(binding)
        return binding.root
    }

    private fun bindViews(binding: FragmentCouponBookBinding) {
        toolbar = binding.tbCouponBook
        imageView = binding.imgCouponBook
        recyclerView = binding.rcvCouponBook
        referralCard = binding.cardCouponBook
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar defaults are set before observing, so a later header state overrides the
        // title and menu.
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the observers exist before the first
        // header and coupon loads are requested.
        presenter.loadHeader()
        presenter.loadCoupons()
    }

    override fun onStart() {
        super.onStart()
        // Because this fragment is registered, it receives its own post, so the coupon list
        // reloads every time the screen starts.
        EventBus.getDefault().post(CouponRefreshEvent)
    }

    private fun setupToolbar() {
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_navigation)
        toolbar.setOnNavigationClickListener { onBack() }
        toolbar.title = getString(R.string.coupon_book_title)
        toolbar.showPrimaryTextMenuWithAction(R.string.enter_coupon_code) {
            // The default menu opens code entry until a header state replaces it.
            presenter.onHeaderAction(CouponAction.ENTER_COUPON_CODE.value)
        }
        referralCard.setOnClickListener {
            presenter.onReferralClick()
            // The presenter is notified first, then the referral screen is opened by class name.
            startActivity(Intent().setClassName(requireContext(), NavigationBuilder.USER_REFERRAL_MAIN))
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        couponAdapter.attach(recyclerView)
    }

    private fun observeViewModel() {
        presenter.apply {
            // Inside apply, this refers to the presenter.
            attachPresenter(this)
            observeState(headerState) { renderHeader(it) }
            observeState(imageState) { renderImage(it) }
            observeState(couponItems) { renderCoupons(it) }
            observeEvent(dialogEvents) { showCouponDialog(it) }
            observeEvent(summaryEvents) { showEnterCouponDialog(it) }
            observeEvent(messages) { showToast(it) }
            observeEvent(snackbarMessages) { showSnackbar(it) }
            observeEvent(dismissEvents) { code ->
                requireActivity().setResult(android.app.Activity.RESULT_OK, Intent().putExtra(CouponBookActivity.EXTRA_COUPON_CODE, code))
                onBack()
            }
            observeEvent(couponStates) { handleCouponState(it) }
            observeEvent(referralState) { renderReferral(it) }
            observeEvent(deepLinks) { openDeepLink(it) }
        }
    }

    private fun renderHeader(headerState: CouponBookState.Header) {
        toolbar.title = headerState.title()
        // Both the menu title and its action may be null. A null action sends a null value to
        // onHeaderAction.
        toolbar.showPrimaryTextMenuWithAction(headerState.menu()?.title) {
            presenter.onHeaderAction(headerState.menu()?.action?.value)
        }
    }

    private fun renderImage(imageState: CouponBookState.Banner) {
        // A missing image or URL turns into an empty string, which is still passed to the loader
        // rather than skipping the load.
        imageState.image()?.url().orEmpty().let { url ->
            ImageLoader2.with(requireContext(), url)
                .into(imageView)
        }
    }

    private fun renderCoupons(couponItems: List<CouponBookState.Item>) {
        couponAdapter.submit(couponItems)
    }

    private fun showCouponDialog(dialogEvent: CouponDialogEvent) {
        val dialogFragment = CouponDialogFragment.newInstance(dialogEvent.message)
        dialogFragment.apply {
            setOnConfirm {
                presenter.onCouponDialogConfirm(
                    coupon = dialogEvent.coupon,
                    action = CouponAction.valueOf(dialogEvent.item.menu?.action?.value ?: CouponAction.NONE.value)
                )
                // This variant does not fail if the fragment state has already been saved.
                dismissAllowingStateLoss()
            }
            setOnCancel {
                presenter.onCouponDialogCancel(dialogEvent.coupon.code)
                dismissAllowingStateLoss()
            }
            setOnDetail {
                presenter.onCouponDetail(dialogEvent.coupon.code, dialogEvent.coupon.deeplink)
                // The detail action reports the tap and also asks the presenter to open the
                // deeplink, which comes back through deepLinks to openDeepLink.
                presenter.onOpenDeeplink(dialogEvent.coupon.deeplink)
                dismissAllowingStateLoss()
            }
            show(this@CouponBookFragment.childFragmentManager, null)
        }
    }

    private fun showEnterCouponDialog(dialogModel: SummaryUiModel.CouponDialog) {
        couponDialog = CommonDialogFragment.CommonDialogBuilder(
            dialogModel.title, dialogModel.subtitle, dialogModel.message
        ).setResultListener(object : CommonDialogFragment.ResultListener {
            override fun onResult(dialogFragment: CommonDialogFragment, data: Map<String, String>) {
                // Only the entry under ENTER_COUPON is used, matching the key given to
                // showEnterCode. If the key is absent, nothing is forwarded.
                data[ENTER_COUPON]?.also { presenter.onEnterCoupon(it) }
            }
        }).build()
        couponDialog?.show(childFragmentManager, null)
    }

    private fun showToast(message: CouponBookPresenter.Message) {
        // A message without text is dropped silently.
        val text = message.text ?: return
        // The enabled flag is captured here and written back after showing, so whatever clear,
        // make or show do to it does not outlast this call.
        val isEnabled = toastWrapper.isEnabled
        if (message.dismissFirst) {
            toastWrapper.clear()
        }
        toastWrapper.make(requireContext(), text).show()
        toastWrapper.isEnabled = isEnabled
    }

    private fun showSnackbar(message: String) {
        // Snackbars appear only inside a displayed enter-code dialog. Otherwise the message is
        // dropped.
        if (couponDialog?.dialogView()?.isDisplayed() == true) {
            couponDialog?.dialogView()?.showSnackbar(message)
        }
    }

    private fun handleCouponState(couponState: CouponState) {
        when (couponState) {
            CouponState.Dismiss -> {
                // Closes the enter-code dialog, if one was created, before leaving the screen.
                couponDialog?.dismiss()
                onBack()
            }
            CouponState.EnterCode -> {
                couponDialog?.showEnterCode(ENTER_COUPON)
            }
        }
    }

    private fun renderReferral(card: ReferralState.Card?) {
        // A null card hides the referral view. A non-null card fills every field before showing
        // it.
        if (card != null) {
            referralCard.setHeadlineText(card.headline())
            referralCard.setTitleText(card.title())
            referralCard.setSubtitleText(card.subtitle())
            referralCard.setImage(card.image())
            referralCard.setBackground(card.background())
            referralCard.show()
        } else {
            referralCard.hide()
        }
    }

    private fun openDeepLink(deeplink: String) {
        DeepLinkRouter.getInstance().openDeepLink(requireActivity(), deeplink)
    }

    private fun onBack() {
        try {
            // findNavController throws IllegalStateException when no NavController is found, and
            // the catch then falls back to the activity's back press.
            findNavController().navigateUp()
        } catch (e: IllegalStateException) {
            requireActivity().onBackPressed()
        }
    }

    // EventBus delivers events to these methods by their name, on the main thread.
    fun onEventMainThread(event: CouponSavedEvent) {
        // A saved coupon is rebroadcast as a refresh, so every refresh subscriber, this fragment
        // included, reloads.
        EventBus.getDefault().post(CouponRefreshEvent)
    }

    fun onEventMainThread(event: CouponRefreshEvent) {
        // The quote id may be null and is passed through unchanged.
        presenter.refresh(quoteId)
    }

    companion object {
        private const val ARG_QUOTE_ID = "com.elmedex.fmc.food.feature.food.couponbook.presentation.quote_id"
        private const val ENTER_COUPON = "com.elmedex.fmc.food.feature.food.couponbook.presentation.enter_coupon"
        /**
         * A null quote id is stored as is and later read back as null.
         */
        fun newInstance(quoteId: String?): CouponBookFragment {
            return CouponBookFragment().apply {
                arguments = Bundle().apply { putString(ARG_QUOTE_ID, quoteId) }
            }
        }
    }
}
