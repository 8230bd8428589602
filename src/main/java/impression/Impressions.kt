package impression

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One rule of when a list item counts as seen: the share of it on screen, and for how long. */
interface ImpressionProvider {
    val visibleRatio: Float
    val durationMillis: Long
}

/** The usual rule: half of the item stayed on screen for one second. */
object HalfVisibleForOneSecond : ImpressionProvider {
    override val visibleRatio = 0.5f
    override val durationMillis = 1000L
}

/** The impressions under way for the item at one adapter position; setting cancelled stops them. */
class ImpressionTracker(val position: Int) {
    @Volatile
    var cancelled: Boolean = false
}

/**
 * Checks each rule for the view: when its share on screen is enough both when the rule starts
 * and after the rule's time, and the tracker was not cancelled meanwhile, onComplete gets the
 * view, the tracker's position and the rule, on the main thread.
 */
suspend fun processImpressions(
    providers: List<ImpressionProvider>,
    view: View,
    tracker: ImpressionTracker,
    onComplete: (View, Int, ImpressionProvider) -> Unit,
) = coroutineScope {
    providers.forEach { provider ->
        launch {
            if (!withContext(Dispatchers.Main) { view.shownRatio() >= provider.visibleRatio }) return@launch
            delay(provider.durationMillis)
            withContext(Dispatchers.Main) {
                if (!tracker.cancelled && view.shownRatio() >= provider.visibleRatio) {
                    onComplete(view, tracker.position, provider)
                }
            }
        }
    }
}

private fun View.shownRatio(): Float {
    if (!isShown || width == 0 || height == 0) return 0f
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) return 0f
    return (rect.width().toFloat() * rect.height()) / (width.toFloat() * height)
}

/** Where an impression came from: a keyword suggestion list showing its keywords. */
enum class ImpressionSource {
    KEYWORD_SUGGESTION,
}
