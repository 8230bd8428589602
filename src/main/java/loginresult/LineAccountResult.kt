package loginresult

import com.linecorp.linemanth.android.base.data.model.auth.LineProfile

/** How signing in with LINE ended: the account's profile, or a failure. */
sealed class LineAccountResult {
    class Data(val profile: LineProfile)
    class Success(val data: Data) : LineAccountResult()
    object Failure : LineAccountResult()
}
