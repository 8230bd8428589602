package com.elmedex.mart.feature.category.presentation.category

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MartCategoryActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theCategoriesOfTheTagShowAndATileOpensItsLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MartCategoryActivity::class.java,
            MartCategoryActivity.createIntent(context, "fresh")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_mart_category)
        fun names() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        waitFor { list.adapter?.itemCount == 3 && list.childCount == 3 && names().none { it.isEmpty() } }
        assertEquals(listOf("Fruit", "Vegetables", "Ready meals"), names())
        assertEquals("fresh", BackendStandIn.received.last { it.path == "/mart/v1/categories" }.query["tag"])
        assertEquals("Categories", activity.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar).title.toString())

        list.getChildAt(2).performClick()
        var opened: android.content.Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, opened?.component?.className)
    }
}
