/*
 * Robolectric tests that build the design-system views from attribute sets made with
 * Robolectric.buildAttributeSet, then check what each view shows and how it reacts to clicks,
 * model updates and a picked item. The last test takes ViewImpressionHelper from Koin and drives
 * its start, attach and detach calls by hand. Where a view posts work, such as the dropdown's
 * picker dialog or the impression timer, the test idles the main looper so that work runs before
 * the asserts read the result.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import backend.BackendStandIn
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.linecorp.linemanth.R
import impression.ImpressionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Text expand/collapse and cutout views built from XML attributes; the impression helper the lists get from Koin. */
@RunWith(RobolectricTestRunner::class)
class ExpandCutoutImpressionTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun textExpandCollapseShowsItsAttributesAndTogglesTheLineLimit() {
        // The view reads these two custom attributes in its constructor, so they must be in the
        // set before the view is built.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.expandCollapseTitle, "Opening hours")
            .addAttribute(R.attr.expandCollapseDesc, "Mon-Fri 10:00-22:00")
            .build()
        val view = ElmedexTextExpandCollapseLayout(activity, attrs)
        val title = view.findViewById<TextView>(R.id.tvTextExpandCollapseLayoutTitle)
        val desc = view.findViewById<TextView>(R.id.tvTextExpandCollapseLayoutDesc)
        val more = view.findViewById<TextView>(R.id.tvTextExpandCollapseLayoutMore)
        assertEquals("Opening hours", title.text.toString())
        assertEquals("Mon-Fri 10:00-22:00", desc.text.toString())
        // The collapsed state caps the description at 2 lines, and the clicks below must come back
        // to this value.
        assertEquals(2, desc.maxLines)

        // Records the expanded flag from each callback in call order, so the two clicks must give
        // true and then false.
        val clicks = mutableListOf<Boolean>()
        view.setOnClickCallback(object : ElmedexTextExpandCollapseLayout.OnClickCallback {
            override fun onExpandCollapseClicked(expanded: Boolean) { clicks += expanded }
        })
        // The click goes to the layoutTextExpandCollapseLayoutMore container, not the "See more"
        // text view. The first click lifts the limit to Int.MAX_VALUE and relabels the text, and
        // the second click restores both.
        view.findViewById<View>(R.id.layoutTextExpandCollapseLayoutMore).performClick()
        assertEquals(Int.MAX_VALUE, desc.maxLines)
        assertEquals("See less", more.text.toString())
        view.findViewById<View>(R.id.layoutTextExpandCollapseLayoutMore).performClick()
        assertEquals(2, desc.maxLines)
        assertEquals("See more", more.text.toString())
        assertEquals(listOf(true, false), clicks)
    }

    @Test
    fun badgeShowsItsAttributesAndThenTheServersBadge() {
        // The attribute set carries raw strings. The view's own attribute reads turn "#FF0000"
        // into a colour int and "true" into a boolean.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.badgeText, "New")
            .addAttribute(R.attr.badgeTextColor, "#FF0000")
            .addAttribute(R.attr.badgeIsSmall, "true")
            .build()
        val badge = ElmedexBadge(activity, attrs)
        assertEquals("New", badge.tvBadge.text.toString())
        // "#FF0000" is opaque red, so it equals Color.RED exactly.
        assertEquals(android.graphics.Color.RED, badge.tvBadge.currentTextColor)

        // The model replaces what the attributes set. Its text and "#00A651" text colour show in
        // the next two checks, and the third, unreadable string is the colour the existing comment
        // below is about.
        badge.setUiModel(com.linecorp.linemanth.android.base.presentation.component.LinemanBadgeUiModel("20% off", "#00A651", "not a colour"))
        assertEquals("20% off", badge.tvBadge.text.toString())
        assertEquals(android.graphics.Color.parseColor("#00A651"), badge.tvBadge.currentTextColor)
        // a colour the badge can't read falls back to white
        assertEquals(android.graphics.Color.WHITE, badge.cvBadge.cardBackgroundColor.defaultColor)
        // A null text hides the label rather than showing it empty.
        badge.setText(null)
        assertEquals(View.GONE, badge.tvBadge.visibility)
    }

    @Test
    fun badgeRowHidesTheImageOfARecycledBadgeWithoutOne() {
        // The holder is created once and rebound twice, just as a recycled row would be.
        val adapter = com.elmedex.linemanshared.common.view.ElmedexBadgeAdapter()
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // The server has to be running before url() is used to build the image addresses.
        BackendStandIn.start()
        adapter.setItems(listOf(ElmedexBadgeUiModel("hot", "Hot", null, null, imageUrl = BackendStandIn.url() + "images/hot.png")))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.badge.imgBadge.visibility)

        // Same holder, new model with isShowImage = false. The bind has to undo the VISIBLE state
        // left by the first bind, or the image would still show.
        adapter.setItems(listOf(ElmedexBadgeUiModel("new", "New", null, null, imageUrl = BackendStandIn.url() + "images/new.png", isShowImage = false)))
        adapter.onBindViewHolder(holder, 0)

        assertEquals(View.GONE, holder.badge.imgBadge.visibility)
    }

    @Test
    fun dropdownShowsItsHintOpensThePickerAndShowsThePick() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dropdownHint, "Choose a bank").build()
        val dropdown = ElmedexDropdown(activity, attrs)
        // Puts the dropdown in the activity's window before the picker dialog is opened from it.
        activity.setContentView(dropdown)
        val title = dropdown.findViewById<TextView>(R.id.tv_dropdown_title)
        assertEquals("Choose a bank", title.hint.toString())

        // The fragment manager and items are set before the click that opens the picker.
        dropdown.fragmentManager = activity.supportFragmentManager
        dropdown.setItems(listOf(
            com.elmedex.linemanshared.common.view.linemandls.list.ListPickerItem("kb", "Kasikorn", false),
            com.elmedex.linemanshared.common.view.linemandls.list.ListPickerItem("scb", "Siam Commercial", false),
        ))
        // Each pick is stored as the shown text paired with its position.
        val picked = mutableListOf<Pair<String, Int>>()
        dropdown.setOnItemSelectedListener { text, position -> picked += text to position }
        // Setting the error state first lets the final check show that a pick clears it.
        dropdown.setError(true)
        title.performClick()
        // Runs the posted work that shows the picker dialog, so getLatestDialog below can find it.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Position 1 picks the second item. If the row view is not laid out yet, the list view
        // itself stands in as the clicked view.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1) ?: dialog.listView, 1, 1)
        // Lets the selection callback and the title update run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Siam Commercial" to 1), picked)
        assertEquals("Siam Commercial", title.text.toString())
        assertEquals("scb", dropdown.getSelectedItem()!!.id)
        // the pick clears the error colours
        assertTrue(title.currentTextColor != androidx.core.content.ContextCompat.getColor(activity, R.color.lm_red_500))
    }

    @Test
    fun dropdownKeepsItsXmlTextColor() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dropdownTextColor, "#FF0000").build()
        val dropdown = ElmedexDropdown(activity, attrs)
        assertEquals(android.graphics.Color.RED, dropdown.findViewById<TextView>(R.id.tv_dropdown_title).currentTextColor)
    }

    @Test
    fun cutoutInflatesItsGuidelineFromTheLayout() {
        // An empty attribute set, so the view uses only what its layout defines.
        val view = ElmedexCutout(activity, Robolectric.buildAttributeSet().build())
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        // the test device has no notch: the guideline keeps the layout's own offset
        assertEquals(-1, (guideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin)
    }

    @Test
    fun impressionHelperReportsAnAttachedViewSeenForASecondButNotOneDetachedBefore() {
        // Takes the helper from the global Koin container, not from a constructor.
        val helper = KoinJavaComponent.get<ViewImpressionHelper>(ViewImpressionHelper::class.java)
        val seen = mutableListOf<Int>()
        helper.callBack = object : ViewImpressionHelper.CallBack {
            override fun onImpression(view: View, position: Int, impressionProvider: ImpressionProvider) { seen += position }
        }
        val root = FrameLayout(activity)
        // Both children are 200 by 100 inside a 480 by 800 root, so each one lies fully within the
        // screen.
        val first = View(activity).apply { layoutParams = FrameLayout.LayoutParams(200, 100) }
        val second = View(activity).apply { layoutParams = FrameLayout.LayoutParams(200, 100) }
        root.addView(first); root.addView(second)
        activity.setContentView(root)
        // The views are measured and laid out by hand so that they have real bounds, because an
        // unlaid view has zero size.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)

        // onStart comes before any attach, and it puts the helper in the start-up state that the
        // first detach ends.
        helper.onStart()
        helper.viewAttached(first, 0)
        helper.viewAttached(second, 1)
        helper.viewDetached(0) // the first detach after start only ends the start-up state
        helper.viewDetached(1)
        // Polls for up to 3 seconds, idling the main looper every 20 ms, because the helper
        // reports only after a view has stayed attached for about a second.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end && seen.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A further short wait gives a late report for position 1 time to arrive, so its absence
        // in the asserts means something.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Only position 0 is reported, because position 1 was detached while still attached for
        // less than the required time.
        assertEquals(listOf(0), seen)
        assertTrue(seen.none { it == 1 })
    }
}
