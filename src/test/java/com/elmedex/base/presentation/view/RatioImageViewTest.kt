/*
 * Measures a RatioImageView at a fixed width and checks the height it derives from the layout's
 * ratio attributes.
 */
package com.elmedex.base.presentation.view

import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ThemedActivity
import testsupport.attrs

/** The ratio image view sizes its height from its width by the ratio the layout gives, 16:9 when it gives none. */
@RunWith(RobolectricTestRunner::class)
class RatioImageViewTest {
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    private fun measuredHeightAt400(view: RatioImageView): Int {
        // The width is exactly 400 and the height is unspecified, so the height comes only from
        // the ratio.
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    @Test
    fun aLayoutWithoutRatioAttributesKeeps16To9() {
        // 400 × 9 / 16 = 225.
        assertEquals(225, measuredHeightAt400(RatioImageView(activity, attrs())))
    }

    @Test
    fun aLayoutGivingOnlyTheHeightKeepsTheDefaultWidth() {
        // Only ratioHeight 3 is given and the width ratio stays 16, so 400 × 3 / 16 = 75.
        assertEquals(75, measuredHeightAt400(RatioImageView(activity, attrs(R.attr.ratioHeight to "3"))))
    }
}
