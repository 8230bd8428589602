package com.elmedex.mart.shared.view

import android.content.Context
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's mart cart on the server: sets an item's quantity and note in it (0 takes
 * it out). Only a signed-in user has a cart; the login dialog asks the others to sign in.
 */
class CartService(private val context: Context) {

    internal class CartLine(
        @SerializedName("storeId") val storeId: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("note") val note: String?,
    )

    internal class Cart(@SerializedName("itemCount") val itemCount: Int, @SerializedName("total") val total: Double)

    internal interface Api {
        @Headers("Authorization: ")
        @PUT("mart/v1/cart/items/{itemId}")
        fun setItem(@Path("itemId") itemId: String, @Body line: CartLine): Call<Cart>
    }

    /** What came of a cart change: the cart's item count, or the server's reason it was refused. */
    class Outcome(val itemCount: Int?, val error: String?)

    fun isLoggedIn(): Boolean = !ElmeDexCredentialDao(context).accessToken.isNullOrEmpty()

    /** Blocking: run it off the main thread. */
    fun setItem(storeId: String?, itemId: String, quantity: Int, note: String?): Outcome {
        val response = runCatching {
            ApiClient.getInstance().retrofit().create(Api::class.java).setItem(itemId, CartLine(storeId, quantity, note)).execute()
        }.getOrElse { return Outcome(null, context.getString(R.string.mart_cart_error)) }
        if (response.isSuccessful) return Outcome(response.body()?.itemCount, null)
        val reason = runCatching {
            JsonParser.parseString(response.errorBody()?.string().orEmpty()).asJsonObject.get("message").asString
        }.getOrNull()
        return Outcome(null, reason ?: context.getString(R.string.mart_cart_error))
    }

    /** Asks to sign in before using the cart; [onLogin] runs when the user agrees. */
    fun createLoginDialog(context: Context, onLogin: () -> Unit): ElmedexDialog.Builder =
        ElmedexDialog.Builder(context)
            .setTitle(R.string.mart_login_title)
            .setMessage(R.string.mart_login_message)
            .setNegativeButton(R.string.mart_login_cancel)
            .setPositiveButton(R.string.mart_login_button) { onLogin() }
}
