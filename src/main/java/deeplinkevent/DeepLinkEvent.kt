package deeplinkevent

import android.net.Uri

/** Posted (EventBus) when a link came back into the app while a screen is open. */
class DeepLinkEvent(val uri: Uri?)
