package base

import com.elmedex.linemanshared.common.base.BaseActivity

/**
 * Base of the screens with a plain toolbar: the title view id is given by the screen, and the
 * toolbar's back button closes the screen through [closeScreen].
 */
abstract class BaseToolbarActivity : BaseActivity() {

    open fun getToolbarTitleViewId(): Int = 0

    override fun getToolbarTitleId(): Int = getToolbarTitleViewId()

    open fun closeScreen() {
        finish()
    }
}
