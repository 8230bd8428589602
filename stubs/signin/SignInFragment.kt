// Stand-in for the app's sign-in (a service not rebuilt here), at the More tab's registration
// destination (moreRegistrationFragment): an account id is typed and signed in at the backend
// through the app's own HTTP client and base URL (POST account/v1/users/login, then GET
// account/v1/user/<id>); the credential and the profile are stored as a sign-in stores them, and the
// screen goes back. An empty or unknown id is refused with a message.
package signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linecorp.linemanth.android.base.data.model.auth.LineManCredential
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class SignInFragment : Fragment() {

    private interface Account {
        @POST("account/v1/users/login")
        suspend fun login(@Body body: Map<String, String>): LineManCredential

        @GET("account/v1/user/{userId}")
        suspend fun profile(@Path("userId") userId: String): JsonObject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val accountId = EditText(context).apply { hint = "Account id"; isSingleLine = true }
        val message = TextView(context)
        val signIn = Button(context).apply { text = "Sign in" }
        signIn.setOnClickListener {
            val id = accountId.text.toString().trim()
            if (id.isEmpty()) {
                message.text = "Type your account id"
                return@setOnClickListener
            }
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val account = ApiClient.getInstance().retrofit().create(Account::class.java)
                    ElmeDexCredentialDao(context).save(account.login(mapOf("userId" to id)))
                    val profile = account.profile(id)
                    RealmHelper.save(UserProfile().apply {
                        userId = profile["userId"].asString
                        displayName = profile["displayName"]?.asString
                        referenceId = profile["referenceId"]?.asString
                    })
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    val body = (e as? HttpException)?.response()?.errorBody()?.string()
                    message.text = body?.let { runCatching { JsonParser.parseString(it).asJsonObject["message"].asString }.getOrNull() } ?: e.toString()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "Log in with your account"; textSize = 20f })
            addView(accountId)
            addView(signIn)
            addView(message)
        }
    }
}
