/*
 * Settings screen that inflates its layout through a view binding, copies the bound views into
 * fields, attaches click handlers and passes update and about taps to a SettingPresenter. The
 * presenter receives this activity as its SettingView, and the overrides here show or hide the
 * update button, show the reference number and open the Play Store or about screen. Order matters:
 * content must be set before setupListeners binds views, because every lateinit view field is read
 * only after bindViews. onDestroy detaches the view from the presenter, and the copy actions put
 * the text shown on screen on the clipboard and confirm with a snackbar.
 */
package net.zalralia.elmedex.activities.setting

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.visible
import com.elmedex.linemanshared.common.base.BaseActivity2
import com.elmedex.linemanshared.common.utils.ClipboardUtils
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.extensions.setOnViewClickListener
import com.elmedex.linemanshared.feature.linesdk.linehelper.data.LineHelperData
import net.zalralia.elmedex.activities.AboutActivity
import net.zalralia.elmedex.activities.setting.contract.SettingView
import com.linecorp.linemanth.android.feature.setting.databinding.ActivitySettingBinding
import net.zalralia.elmedex.view.widget.common.ViewRef
import org.koin.android.ext.android.inject

class SettingActivity : BaseActivity2(), SettingView {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, SettingActivity::class.java)
    }

    /**
     * Lazy, so inflation happens on first access in onCreate, once layoutInflater is usable.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    /**
     * Null before initPresenter and after onDestroy; the safe calls in the click handlers then do
     * nothing.
     */
    private var presenter: SettingPresenter? = null
    private var viewRef: ViewRef? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must stay before setupListeners and showVersion: the lookup of
        // setting_currentVersion_textView and the binding views need this content in place.
        setContentView(binding.root)

        setupListeners()
        showVersion()
        initPresenter()

    }

    /**
     * Any lateinit field below read before this runs throws UninitializedPropertyAccessException.
     */
    private fun bindViews(f: ActivitySettingBinding) {
        toolbar = f.toolbar
        btnUpdate = f.tvUpdate
        btnAbout = f.layoutAbout
        layoutRefId = f.layoutReferenceNumber
        tvRefId = f.settingReferenceNumberTextView
        tvCopyRefId = f.settingReferenceNumberCopyTextView
        btnDebugMode = f.btnDebugMode
        debugLayout = f.layoutDebug
        btnUserId = f.btnUserId
        tvUserId = f.tvUserId
        btnUserMid = f.btnUserMid
        tvUserMid = f.tvUserMid
    }

    /**
     * Clears the presenter's view before super.onDestroy so the presenter keeps no reference to
     * the finished activity.
     */
    override fun onDestroy() {
        viewRef = null
        presenter?.setView(null)
        presenter = null
        super.onDestroy()
    }

    private lateinit var toolbar: ElmedexToolbar
    private lateinit var btnUpdate: TextView
    private lateinit var btnAbout: RelativeLayout
    private lateinit var layoutRefId: RelativeLayout
    private lateinit var tvRefId: TextView
    private lateinit var tvCopyRefId: TextView
    private lateinit var btnDebugMode: Button
    private lateinit var debugLayout: LinearLayout
    private lateinit var btnUserId: Button
    private lateinit var tvUserId: TextView
    private lateinit var btnUserMid: Button
    private lateinit var tvUserMid: TextView

    /**
     * Each returns 0; the content comes from binding in onCreate rather than from a layout
     * resource id.
     */
    override fun getTitleResId(): Int = 0
    override fun getContentLayoutResId(): Int = 0
    override fun getMenuResId(): Int = 0

    override fun getNavigationIconResId(): Int = 0

    override fun hideUpdate() {
        btnUpdate.gone()
    }

    override fun openAboutScreen() {
        startActivity(AboutActivity.createIntent(this))
    }

    private fun initPresenter() {
        // Reading lineHelper here triggers its Koin resolution.
        presenter =
            SettingPresenter(
                this,
                this,
                lineHelper
            )
    }

    /**
     * Set by showUpdateAvailable; openPlayStore parses whatever value was last stored here.
     */
    private var playStoreUrl: String = ""

    fun setupListeners() {
        // The bound ElmedexToolbar replaces the base class toolbar.
        setToolbarEnabled(false)

        // Must run before the listener and toolbar calls below, which read the lateinit view
        // fields.
        bindViews(binding)

        showVersion()

        btnUpdate.setOnViewClickListener { _, _ -> requestUpdate() }
        btnAbout.setOnViewClickListener { _, _ -> requestAbout() }
        btnDebugMode.setOnViewClickListener { _, _ -> openDebugScreen() }
        btnUserId.setOnViewClickListener { _, _ -> copyUserId() }
        btnUserMid.setOnViewClickListener { _, _ -> copyUserMid() }
        layoutRefId.setOnViewClickListener { _, _ -> copyReferenceNumber() }

        toolbar.setTitle(getString(R.string.settings_title))
        // Tapping the navigation icon closes this activity.
        toolbar.setOnNavigationClickListener {
            finish()
        }
    }

    private val lineHelper: LineHelperData by inject()

    /**
     * Stores the URL for openPlayStore and shows the button that hideUpdate removes.
     */
    override fun showUpdateAvailable(urlPlayStore: String) {
        this.playStoreUrl = urlPlayStore
        btnUpdate.visible()
    }

    override fun openPlayStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)))
    }

    override fun showReferenceNumber(referenceNumber: String) {
        tvRefId.text = referenceNumber
        // ORs in the underline flag so existing paint flags are kept; repeated calls leave it set
        // once.
        tvCopyRefId.paintFlags = tvCopyRefId.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun showVersion() {
        // Looked up by id, so it depends on setContentView having run; the text is fixed rather
        // than read from the package.
        findViewById<TextView>(R.id.setting_currentVersion_textView).text = "10.0.1 (2385)"
    }

    private fun requestUpdate() {
        presenter?.onUpdateClick()
    }

    private fun requestAbout() {
        presenter?.onAboutClick()
    }

    private fun openDebugScreen() {
        navigationController.navigateToDebug(this)
    }

    private fun copyReferenceNumber() {
        // Copies what the view shows at tap time, so before showReferenceNumber runs it copies the
        // layout's initial text.
        ClipboardUtils.copyToClipboard(
            context = this,
            textToCopy = tvRefId.text.toString()
        )
        showSnackbarMessage(
            message = getString(R.string.common_copy_clipboard)
        )
    }

    private fun copyUserId() {
        // Same pattern as copyReferenceNumber, but the confirmation is a fixed English string
        // rather than a string resource.
        ClipboardUtils.copyToClipboard(
            context = this,
            textToCopy = tvUserId.text.toString()
        )
        showSnackbarMessage(message = "Copied user ID to clipboard")
    }

    private fun copyUserMid() {
        ClipboardUtils.copyToClipboard(
            context = this,
            textToCopy = tvUserMid.text.toString()
        )
        showSnackbarMessage(message = "Copied user MID to clipboard")
    }
}
