package com.elmedex.linemanshared.common.base

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base screen: the toolbar and fragment container hooks that screens override (0 = none).
 */
open class BaseActivity : AppCompatActivity() {

    open fun getToolbarId(): Int = 0

    open fun getToolbarTitleId(): Int = 0

    open fun getToolbarBackId(): Int = 0

    open fun getToolbarBackButtonId(): Int = 0

    open fun getBackButtonId(): Int = 0

    open fun getContainerId(): Int = 0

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
    }

    fun setToolbarTitle(title: String?) {
        val titleView = if (getToolbarTitleId() != 0) findViewById<View?>(getToolbarTitleId()) else null
        if (titleView is TextView) titleView.text = title else setTitle(title)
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
}
