/*
 * A suspend function object whose invoke only writes a debug log line. It ignores the scope,
 * finishes without suspending, and does not keep the continuation argument.
 */
package menuaction

import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import kotlinx.coroutines.CoroutineScope
import menu.MenuUiModel
import restaurantdetail.DetailViewModel
import timber.log.Timber

/** Tracks the tap on a menu item of [screen] (its option page opens separately). */
class AddMenuItemCoroutine(
    private val viewModel: DetailViewModel,
    private val menuName: String?,
    private val restaurantId: String?,
    private val screen: TSScreen,
    private val menu: MenuUiModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The review id is logged as null when the view model has no review identifier.
        Timber.d("menu %s (%s) tapped on %s of %s, from review %s", menuName, menu.id, screen.default, restaurantId, viewModel.reviewIdentifier?.reviewId)
    }
}
