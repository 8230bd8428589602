/*
 * Wraps the LINE sign-in screen as an activity result contract. createIntent sends an implicit
 * intent for the sign-in action, limited by setPackage to this app's own package. parseResult
 * reads the returned extras into a LineAccountResult.
 */
package linelogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.linecorp.linemanth.android.base.data.model.auth.LineProfile
import loginresult.LineAccountResult

/**
 * Signs in with LINE to link the user's LINE account: the LINE sign-in screen answers the
 * account's id, name and picture.
 */
class LineAccountLinkContract : ActivityResultContract<Unit?, LineAccountResult?>() {

    override fun createIntent(context: Context, input: Unit?): Intent = Intent(ACTION_LINE_LOGIN).setPackage(context.packageName)

    override fun parseResult(resultCode: Int, intent: Intent?): LineAccountResult? {
        val userId = intent?.getStringExtra(EXTRA_USER_ID)
        // Success needs both RESULT_OK and a user id. Display name and picture URL may be null and
        // are passed on as they are. Any other outcome, including a cancelled screen or no
        // returned intent, is Failure.
        return if (resultCode == Activity.RESULT_OK && userId != null) {
            LineAccountResult.Success(LineAccountResult.Data(LineProfile(userId, intent.getStringExtra(EXTRA_DISPLAY_NAME), intent.getStringExtra(EXTRA_PICTURE_URL))))
        } else {
            LineAccountResult.Failure
        }
    }

    companion object {
        const val ACTION_LINE_LOGIN = "com.linecorp.linesdk.LOGIN"
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_DISPLAY_NAME = "displayName"
        const val EXTRA_PICTURE_URL = "pictureUrl"
    }
}
