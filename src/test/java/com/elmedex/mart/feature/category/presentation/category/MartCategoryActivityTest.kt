package com.elmedex.mart.feature.category.presentation.category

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
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class MartCategoryActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theCategoriesOfTheTagShowAndATileOpensItsLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(MartCategoryActivity::class.java,
            MartCategoryActivity.createIntent(context, "fresh")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_mart_category)
        fun names() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        waitForRunningClock { list.adapter?.itemCount == 3 && list.childCount == 3 && names().none { it.isEmpty() } }
        assertEquals(listOf("Fruit", "Vegetables", "Ready meals"), names())
        assertEquals("fresh", BackendStandIn.received.last { it.path == "/mart/v1/categories" }.query["tag"])
        assertEquals("Categories", activity.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar).title.toString())

        list.getChildAt(2).performClick()
        var opened: android.content.Intent? = null
        waitForRunningClock { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, opened?.component?.className)
    }
}
