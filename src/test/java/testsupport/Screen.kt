package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.zalralia.elmedex.start.AppLauncher
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Runs what the main looper has due until [condition] holds, for five seconds at the most (the backend stand-in answers on its own threads). */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** As [waitFor], but lets the main looper's clock run on as well (delayed posts: debounced searches, map idle callbacks). */
fun waitForRunningClock(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Lets the main looper's clock run on until [probe] gives a value, and returns it; fails after five seconds. */
fun <T> await(probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        probe()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The texts the user sees under [view] (hidden views and their children left out). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text view under [view] that shows exactly [text]. */
fun textView(view: View, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
    else -> null
}

/** Taps the view under [root] that shows [text] (or the nearest of its parents that takes taps). */
fun clickText(root: View, text: String) {
    generateSequence(textView(root, text) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    ShadowLooper.idleMainLooper()
}

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The rows [list] shows, laid out at phone size. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The rows [list] shows as its screen laid it out: those with room on the screen (unlike [rows], which lays the list out itself). */
fun shownRows(list: RecyclerView): List<View> =
    (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }

/** An attribute set of (attribute id, value) pairs, as a layout would give a view. */
fun attrs(vararg pairs: Pair<Int, String>) =
    Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

/** Runs the main looper until a text containing [text] shows on [activity] (at most ~5 s); gives the texts shown then. */
fun waitForText(activity: Activity, text: String): List<String> {
    var texts = emptyList<String>()
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        texts = AppLauncher.visibleTexts(activity)
        if (texts.any { it.contains(text) }) return texts
        Thread.sleep(50)
    }
    return texts
}

/** Types [text] into [field] and moves the focus to [then], as a user leaving the field does (forms read a field when it loses focus). */
fun typeInto(field: android.widget.EditText, text: String, then: View) {
    field.requestFocus()
    field.setText(text)
    then.requestFocus()
    ShadowLooper.idleMainLooper()
}
