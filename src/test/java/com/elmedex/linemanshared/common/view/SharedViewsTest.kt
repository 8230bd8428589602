/*
 * Builds the shared views from XML-style attribute sets, as layout inflation would, inside a
 * ThemedActivity. Each view is checked through its public surface: measured size, bound texts,
 * visibility, click callbacks and fragment state. Several tests measure and lay out by hand,
 * because views created in code are not laid out on their own here. The dialog test shows an
 * ElmedexDialog through the activity's fragment manager and idles the main looper. It then walks
 * the window's view tree to find texts and buttons.
 */
package com.elmedex.linemanshared.common.view

import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexProgressBar
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.databinding.ItemCouponBookItemBinding
import com.elmedex.linemanshared.databinding.ViewgroupElmedexInputTextBinding
import com.elmedex.linemanshared.databinding.ViewgroupElmedexOngoingCardBinding
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.ThemedActivity
import testsupport.attrs

/** The shared views, built from XML attributes as a layout would, show and react. */
@RunWith(RobolectricTestRunner::class)
class SharedViewsTest {
    /**
     * Created once per test instance, so each test has its own activity.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun ratioImageViewTakesItsHeightFromTheRatioAttributes() {
        // With ratioWidth 4 and ratioHeight 3, a width of 400 gives a height of 400 * 3 / 4 = 300.
        val view = RatioImageView(activity, attrs(R.attr.ratioWidth to "4", R.attr.ratioHeight to "3"))
        // Height is UNSPECIFIED, so the view is free to pick it from the ratio.
        view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(400, view.measuredWidth)
        assertEquals(300, view.measuredHeight)
        // With no ratio attributes, a width of 400 gives 225, which is 400 * 9 / 16.
        val banner = RatioImageView(activity, attrs())
        banner.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(225, banner.measuredHeight)
    }

    @Test
    fun foodStepperProposesNextCountsAndShowsTheQuantitySet() {
        val stepper = ElmedexFoodStepper(activity, attrs())
        val proposed = mutableListOf<Int>()
        stepper.setOnStepperClickListener(object : ElmedexFoodStepper.OnStepperClickListener {
            override fun onIncreaseClick(currentQuantity: Int) { proposed += currentQuantity }
            override fun onDecreaseClick(currentQuantity: Int) { proposed += currentQuantity }
        })
        // Clicks report a proposed count, one above or below the quantity, without changing the
        // number shown.
        stepper.quantity = 3
        stepper.binding.increaseTouch.performClick()
        stepper.binding.decreaseTouch.performClick()
        // From 3, increase proposes 4 and decrease proposes 2, while the label still reads "3".
        assertEquals(listOf(4, 2), proposed)
        assertEquals("3", stepper.binding.quantity.text.toString())
    }

    @Test
    fun progressBarFromXmlRunsTheChosenAnimation() {
        // progressColorStyle is given as the string "green", as it would be written in XML.
        val bar = ElmedexProgressBar(activity, attrs(R.attr.progressColorStyle to "green"))
        assertNotNull(bar.animation)
        assertTrue(bar.isVisible())
        // Identity check: the drawable shown is the animation object itself.
        assertTrue(bar.drawable === bar.animation)
    }

    /**
     * Counts as visible only when exactly VISIBLE.
     */
    private fun View.isVisible() = visibility == View.VISIBLE

    @Test
    fun stateViewHelperShowsOneStateAtATime() {
        val root = FrameLayout(activity)
        val content = View(activity).apply { id = R.id.cardview_input_text }
        val progress = View(activity).apply { id = R.id.progressbar_elmedex_input_text_loading }
        root.addView(content); root.addView(progress)
        // The helper finds views by id under root, so both children need the ids set above.
        val helper = StateViewHelper(root)
        helper.setContentViewId(content.id)
        helper.setProgressView(progress.id)
        // Showing one state hides the other with GONE, not INVISIBLE.
        helper.showProgress()
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, progress.visibility)
        helper.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun rowAdapterBindsEachRowWithItsHolder() {
        // The factory builds every row holder; each holder writes its String into
        // quickSearch_name_textView.
        val adapter = BaseViewHolder(object : BaseViewHolder.ViewHolderFactory {
            override fun createViewHolder(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup, viewType: Int) =
                object : BaseViewHolder.BaseItemHolder<String>(inflater, parent, R.layout.quick_search_item) {
                    override fun bindData(position: Int, data: String) {
                        itemView.findViewById<TextView>(R.id.quickSearch_name_textView).text = data
                    }
                }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Both items are added before refreshItems and layout; the list then has two rows, with
        // Malee in the second.
        adapter.addItem(0, "Somchai")
        adapter.addItem(0, "Malee")
        adapter.refreshItems()
        // Measuring and laying out at 480 by 800 lets the RecyclerView create its child rows;
        // without this, childCount stays 0.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.childCount)
        assertEquals("Malee", list.getChildAt(1).findViewById<TextView>(R.id.quickSearch_name_textView).text.toString())
    }

    @Test
    fun dialogButtonRunsItsActionAndCloses() {
        var confirmed = false
        val dialog = ElmedexDialog.Builder(activity)
            .setTitle("Cancel order?")
            .setMessage("The rider is on the way.")
            .setPositiveButton("Yes") { confirmed = true }
            .setNegativeButton("No")
            .show(activity.supportFragmentManager, "confirm")
        // Idling lets the fragment transaction started by show() commit, so dialog.dialog exists
        // below.
        ShadowLooper.idleMainLooper()
        val window = dialog.dialog!!.window!!.decorView
        val texts = mutableListOf<String>()
        // Depth-first walk that gathers every TextView's text, button labels included, since
        // Button extends TextView.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(window)
        assertTrue(texts.containsAll(listOf("Cancel order?", "The rider is on the way.", "Yes", "No")))
        // Returns the first Button whose label matches exactly, searching depth first, or null.
        fun find(v: View, label: String): View? = when {
            v is android.widget.Button && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), label) }
            else -> null
        }
        find(window, "Yes")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(confirmed)
        // No fragment is left under the tag after the click and idle, so the dialog was dismissed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun inputToolbarFromXmlShowsItsHintAndClearsTyping() {
        val toolbar = com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextToolbar(
            activity, attrs(R.attr.inputToolbarHint to "Search restaurants")
        )
        // The hint comes from inputToolbarHint. Typing makes the clear button visible, and
        // clicking it empties the text and hides the button with GONE.
        val input = toolbar.getInputEditText()
        assertEquals("Search restaurants", input.hint.toString())
        input.setText("pad thai")
        assertEquals(View.VISIBLE, toolbar.btnClear.visibility)
        toolbar.btnClear.performClick()
        assertEquals("", input.text.toString())
        assertEquals(View.GONE, toolbar.btnClear.visibility)
    }

    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = activity.layoutInflater
        // Each generated binding must inflate its layout and expose its views: the input and its
        // progress bar's animation, the coupon title, and the card title found by id.
        val input = ViewgroupElmedexInputTextBinding.inflate(inflater)
        input.input.setText("Sukhumvit 11")
        assertEquals("Sukhumvit 11", input.input.text.toString())
        assertNotNull(input.progressBar.animation)
        val coupon = ItemCouponBookItemBinding.inflate(inflater)
        coupon.title.text = "50 THB off"
        assertEquals("50 THB off", coupon.title.text.toString())
        val card = ViewgroupElmedexOngoingCardBinding.inflate(inflater)
        // assertFalse on == null is the same as asserting the view was found.
        assertFalse(card.root.findViewById<View>(R.id.textview_elmedex_ongoing_card_title) == null)
    }
}
