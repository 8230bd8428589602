package testsupport

import butterknife.internal.DebouncingOnClickListener

/**
 * ButterKnife ignores a click until its main-thread handler has run the previous click's re-enable
 * runnable; the host drops that runnable when a test ends, so each test starts with clicks enabled.
 */
object ButterKnifeClicks {
    fun enable() {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }
}
