/*
 * Shows one app inbox message in full. onCreate reads a parcelable UI model from the launching
 * intent, binds the views and fills the image, title, subtitle, body and an optional action button
 * from that model. It then asks the view model to load the detail for the message id and logs an
 * open event. In the body, URL taps and the action button both go to onLaunchCustomTab, while
 * phone taps go to the dial delegate. Errors emitted by the view model are printed and shown as a
 * toast.
 */
package com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.detail

import android.os.Bundle
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import appinbox.AppInboxDetailViewModel
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton
import com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.AppInboxUiModel
import com.elmedex.linemanshared.utils.PhoneDialFeature
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.utility.image.ImageLoader
import com.linecorp.linemanth.android.base.utility.image.ImageRequest
import io.github.armcha.autolink.AutoLinkTextView
import kotlinx.coroutines.launch
import com.elmedex.linemanshared.extensions.observe
import locale.LinemanLocale
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.github.armcha.autolink.MODE_EMAIL
import io.github.armcha.autolink.MODE_PHONE
import io.github.armcha.autolink.MODE_URL
import io.github.armcha.autolink.Mode
import phone.PhoneDialDelegate
import scroll.ToolbarScrollListener
import tracking.AppInboxAirbridge

/**
 * PhoneDialFeature is implemented by delegating to a PhoneDialDelegate instance, which supplies
 * startPhoneDialWithSinglePhoneNumber.
 */
class AppInboxDetailActivity : BaseActivity(), PhoneDialFeature by PhoneDialDelegate() {

    private lateinit var toolbar: ElmedexToolbar
    private lateinit var scrollview: NestedScrollView
    private lateinit var ivImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvBody: AutoLinkTextView
    private lateinit var space: Space
    private lateinit var button: ElmedexCartButton
    /**
     * Stays null when the intent has no model under the extra key; the views then keep their
     * layout defaults and no open event is tracked.
     */
    private var uiModel: AppInboxUiModel? = null

    // region activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_inbox_detail)
        // The key must match the one the launching screen uses when it puts the model into the
        // intent extras.
        uiModel = intent?.extras?.getParcelable("EXTRAS_APP_INBOX_UI_MODEL")

        // Order matters: configureView reads the lateinit views that initView assigns, so calling
        // it first would throw UninitializedPropertyAccessException.
        initView()
        configureView()
        initViewModelObservable()

        val messageId = uiModel?.messageId
        // loadDetail runs in viewModelScope, so it is cancelled when the view model is cleared;
        // messageId can be null here if no model was passed.
        viewModel.viewModelScope.launch {
            viewModel.loadDetail(messageId)
        }

        //region tracking
        val trackingModel = uiModel
        if (trackingModel != null) {
            // Only the text before the first '#' is tracked, so "abc#2" becomes "abc"; a null id
            // becomes an empty string.
            val messageId = trackingModel.messageId?.split("#")?.get(0).orEmpty()
            // The type is lowercased with the app locale; when data or type is missing it falls
            // back to "all".
            val type = trackingModel.data?.type?.lowercase(LinemanLocale.appLocale) ?: "all"
            val targetGroup = trackingModel.title.orEmpty()
            viewModel.tracker.trackAirbridgeLog(AppInboxAirbridge.Open(messageId, type, targetGroup))
        }
        //endregion
    }
    // endregion

    // region configure view
    private fun initView() {
        toolbar = findViewById(R.id.toolbar_app_inbox_detail)
        scrollview = findViewById(R.id.scrollview_app_inbox_detail)
        ivImage = findViewById(R.id.imageview_app_inbox_detail_image)
        tvTitle = findViewById(R.id.textview_app_inbox_detail_title)
        tvSubTitle = findViewById(R.id.textview_app_inbox_detail_subtitle)
        tvBody = findViewById(R.id.textview_app_inbox_detail_body)
        space = findViewById(R.id.space_when_without_button)
        button = findViewById(R.id.button_app_inbox_detail_button)
        button.setRightIcon(null)
    }

    private fun configureView() {
        scrollview.setOnScrollChangeListener(ToolbarScrollListener(toolbar))
        toolbar.setOnNavigationClickListener { finish() }
        // Tapping the primary icon replaces the toolbar items with a delete item built with this
        // activity.
        toolbar.setOnPrimaryIconMenuClickListener { toolbar.setItems(AppInboxDeleteToolbarItem(this)) }

        // region body view
        // underlined, highlighted links for the three auto-link modes
        tvBody.addAutoLinkMode(MODE_URL, MODE_EMAIL, MODE_PHONE)
        tvBody.addSpan(MODE_URL, UnderlineSpan())
        tvBody.addSpan(MODE_EMAIL, UnderlineSpan())
        tvBody.addSpan(MODE_PHONE, UnderlineSpan())
        tvBody.urlModeColor = ContextCompat.getColor(tvBody.context, R.color.lm_cony_400)
        tvBody.emailModeColor = ContextCompat.getColor(tvBody.context, R.color.lm_cony_400)
        tvBody.phoneModeColor = ContextCompat.getColor(tvBody.context, R.color.lm_cony_400)
        tvBody.onAutoLinkClick { item ->
            onAutoLinkClickListener(item.originalText, item.mode)
        }
        // endregion

        uiModel?.run {
            // A null or empty image hides the image view; otherwise the image loads into it with
            // the default disk cache option.
            if (image.isNullOrEmpty()) ivImage.visibility = View.GONE
            else ImageRequest.Builder(ivImage.context, image)
                .apply { diskCacheStrategy = ImageLoader.DiskCacheStrategyOption.Default }
                .into(ivImage)

            // Title, subtitle and body follow the same rule: hidden when null or empty, otherwise
            // their text is set.
            if (title.isNullOrEmpty()) tvTitle.gone() else tvTitle.text = title

            val subtitle = data?.detailSubtitle
            if (subtitle.isNullOrEmpty()) tvSubTitle.gone() else tvSubTitle.text = subtitle
            val body = data?.detailBody
            if (body.isNullOrEmpty()) tvBody.gone() else tvBody.text = body
            // The button is shown only when both its title and URL are non-empty; the space is
            // shown exactly when the button is hidden.
            if (data?.detailButtonTitle.isNullOrEmpty() || data?.detailButtonUrl.isNullOrEmpty()) {
                button.gone()
                space.show()
            } else {
                space.gone()
                button.setLabel(data?.detailButtonTitle)
                button.setOnClickListener {
                    // this@run is the model captured when the view was configured, so the click
                    // uses that model rather than reading the field again.
                    onActionButtonClick(this@run)
                }
            }
        }
    }

    private fun onActionButtonClick(model: AppInboxUiModel) {
        // The URL is non-empty here, because the listener is only attached after the check above
        // passes.
        onLaunchCustomTab(model.data?.detailButtonUrl)
    }
    // endregion

    // region view model observable
    private val viewModel: AppInboxDetailViewModel by viewModel()

    private fun initViewModelObservable() {
        observe(viewModel.error, ::onError)
        // The loading and complete values are observed with empty handlers, so their emissions
        // have no effect on the screen.
        observe(viewModel.loading) {}
        observe(viewModel.complete) {}
    }

    private fun onError(cause: Throwable) {
        cause.printStackTrace()
        // The error is printed to the stack trace first, then handed to onToastShow for the user.
        onToastShow(cause)
    }
    // endregion

    // region launch link
    private fun onAutoLinkClickListener(text: String, matchedMode: Mode) {
        // Only URL and phone modes have link actions; any other mode just toasts the matched text.
        when (matchedMode) {
            MODE_URL -> onLaunchCustomTab(text)
            MODE_PHONE -> startPhoneDialWithSinglePhoneNumber(this, text)
            else -> onToastShow(text)
        }
    }
    // endregion

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
