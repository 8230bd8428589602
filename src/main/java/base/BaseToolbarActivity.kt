package base

import com.elmedex.linemanshared.common.base.BaseActivity

/** A base screen whose toolbar title view each screen names through [getToolbarTitleViewId]. */
abstract class BaseToolbarActivity : BaseActivity() {

    abstract fun getToolbarTitleViewId(): Int

    override fun getToolbarTitleId(): Int = getToolbarTitleViewId()
}
