package com.elmedex.linemanshared.common.base

import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import android.app.ProgressDialog
import android.widget.Toast
import com.elmedex.linemanshared.extensions.observe
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature

/**
 * Base screen: the toolbar and fragment container hooks that screens override (0 = none).
 */
open class BaseActivity : AppCompatActivity() {

    val navigationController: NavigationController by inject()

    val navigationBuilder: com.linecorp.linemanth.android.functional.navigation.NavigationBuilder by inject()

    /** Opens the app's own links (as from inside the app). */
    val internalDeepLinkLauncher: net.zalralia.elmedex.view.deeplink.InternalDeepLinkLauncher by inject()

    /** This screen's order-updated dialogs, started on first use. */
    val foodOrderUpdatedDialogCompositionFeature: FoodOrderUpdatedDialogCompositionFeature by lazy {
        get<FoodOrderUpdatedDialogCompositionFeature>().apply { startFeatureOrderUpdatedDialog(this@BaseActivity) }
    }

    /** Shows a short message at the bottom of the screen; no message shows nothing. */
    open fun showSnackbarMessage(message: String?) {
        if (!message.isNullOrEmpty()) Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    /** Shows a message dialog with one button, which runs [onConfirm]. */
    fun showDialogMessage(title: String?, message: String?, positive: String?, onConfirm: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(positive) { _, _ -> onConfirm() }.show()
    }

    /** Shows [text] in a short toast; none shows nothing. */
    fun onToastShow(text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun onToastShow(cause: Throwable) = onToastShow(cause.message ?: cause.toString())

    /** Opens [url] in the browser; none or one nothing can open does nothing. */
    fun onLaunchCustomTab(url: String?) {
        if (url.isNullOrBlank()) return
        runCatching { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
    }

    /** Called when the screen comes back after the app was in the background; screens override it. */
    open fun onTaskInForeground() {}

    override fun onRestart() {
        super.onRestart()
        onTaskInForeground()
    }

    open fun getToolbarId(): Int = 0

    open fun getToolbarTitleId(): Int = 0

    open fun getToolbarBackId(): Int = 0

    open fun getToolbarBackButtonId(): Int = 0

    open fun getBackButtonId(): Int = 0

    /** Toolbar button that closes the screen (0 = none). */
    open fun getToolbarCloseButtonId(): Int = 0

    open fun getContainerId(): Int = 0

    open fun getToolbarCloseId(): Int = 0

    /** Layout the screen shows below its toolbar (0 = none). */
    open fun getContentLayoutId(): Int = 0

    /** Text button at the toolbar's end and its label (0 = none). */
    open fun getToolbarActionId(): Int = 0

    open fun getToolbarActionTextId(): Int = 0

    open fun onToolbarActionClick(view: View) {}

    /** Menu resource shown in the toolbar (0 = none). */
    open fun getToolbarMenuId(): Int = 0

    /**
     * Makes the toolbar the action bar (its home button, when [showHomeAsUp], arrives as
     * android.R.id.home), leaves the title to the toolbar's own title view, and wires the back button.
     */
    fun initToolbar(showHomeAsUp: Boolean) {
        val toolbar = if (getToolbarId() != 0) findViewById<View?>(getToolbarId()) else null
        if (toolbar is Toolbar) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
            supportActionBar?.setDisplayShowTitleEnabled(getToolbarTitleId() == 0)
        }
        setupToolbar()
    }

    /** The toolbar's close button, when the screen names one, closes the screen. */
    override fun onContentChanged() {
        super.onContentChanged()
        if (getToolbarCloseId() != 0) findViewById<View?>(getToolbarCloseId())?.setOnClickListener { finish() }
        if (getTopInset() != 0 || getBottomInset() != 0) findViewById<View?>(android.R.id.content)?.setPadding(0, getTopInset(), 0, getBottomInset())
    }

    /** Room in px a screen keeps above and below its content for the system bars; 0 = none. */
    open fun getTopInset(): Int = 0

    open fun getBottomInset(): Int = 0

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (getToolbarMenuId() != 0) menuInflater.inflate(getToolbarMenuId(), menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Wires the toolbar's back button to onBackPressed, or hides it when [hideBack]. */
    @JvmOverloads
    fun setupToolbar(hideBack: Boolean = false) {
        listOf(getToolbarBackId(), getToolbarBackButtonId(), getBackButtonId())
            .filter { it != 0 }
            .mapNotNull { findViewById<View?>(it) }
            .forEach { back ->
                back.visibility = if (hideBack) View.GONE else View.VISIBLE
                back.setOnClickListener { onBackPressed() }
            }
        if (getToolbarCloseButtonId() != 0) findViewById<View?>(getToolbarCloseButtonId())?.setOnClickListener { finish() }
        val action = if (getToolbarActionId() != 0) findViewById<View?>(getToolbarActionId()) else null
        if (action is TextView && getToolbarActionTextId() != 0) {
            action.setText(getToolbarActionTextId())
            action.visibility = View.VISIBLE
            action.setOnClickListener { onToolbarActionClick(it) }
        }
    }

    /** Sets the toolbar's title when [title] is given, then wires it as setupToolbar(hideBack) does. */
    fun setupToolbar(title: String?, subtitle: String?, hideBack: Boolean) {
        title?.let { setTitle(it) }
        setupToolbar(hideBack)
    }

    /** Shows the toolbar's back button or hides it (see setupToolbar), and the action bar's up button with it. */
    fun setBackButtonEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        setupToolbar(!enabled)
    }

    open fun setTitle(title: String) {
        super.setTitle(title as CharSequence)
    }

    fun setToolbarTitle(title: String?) {
        setTitle(title)
    }

    /** The screen's title shows in the toolbar's title view, when the screen has one. */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        val titleView = if (getToolbarTitleId() != 0) findViewById<View?>(getToolbarTitleId()) else null
        if (titleView is TextView) titleView.text = title
    }

    @JvmOverloads
    fun replaceFragment(containerId: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    fun replaceFragment(fragment: Fragment) = replaceFragment(getContainerId(), fragment, false)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = if (getContainerId() != 0) supportFragmentManager.findFragmentById(getContainerId()) else null
        if (current is BaseFragment) current.onBackPressed() else super.onBackPressed()
    }

    private var busyDialog: ProgressDialog? = null

    override fun onDestroy() {
        busyDialog?.dismiss()
        busyDialog = null
        super.onDestroy()
    }

    /** Shows [source]'s busy state as a progress dialog and its messages as toasts while started. */
    fun subscribeToBaseObservables(source: BaseObservables) {
        observe(source.loading) { busy ->
            busyDialog?.dismiss()
            busyDialog = if (busy) ProgressDialog.show(this, null, null, true) else null
        }
        observe(source.messages) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }
}
