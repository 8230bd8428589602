package friendchooser

import android.os.Bundle
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.squareup.cycler.Recycler

/**
 * The friend chooser's list: the cycler that shows its rows, and what a row reports back (a contact's
 * action tapped; the loading row reached, so more contacts are wanted).
 */
class LineFriendContactRecycler(
    val onContactClick: (Int, String, Bundle) -> Unit,
    val onLoadMore: () -> Unit,
) {
    lateinit var cycler: Recycler<LineFriendContactUiModel>
    var stableIds: Boolean = false
}
