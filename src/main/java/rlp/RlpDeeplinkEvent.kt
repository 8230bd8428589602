package rlp

import android.net.Uri

/** Posted on the EventBus when a LINE Pay registration link comes back into the app. */
data class RlpDeeplinkEvent(val uri: Uri?)
