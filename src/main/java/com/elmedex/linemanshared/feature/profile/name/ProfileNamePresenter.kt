package com.elmedex.linemanshared.feature.profile.name

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import profile.UserProfileRealm
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.JsonObject
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import io.realm.Realm
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The profile name screen's logic: the stored profile's name and photo, saving a new name on the
 * backend (and in the stored profile), the screen's clicks, and logging out.
 */
class ProfileNamePresenter(private val context: Context, private val tracker: TsEventSender) {

    internal interface ProfileApi {
        @PUT("account/v1/user/{userId}/profile")
        suspend fun updateProfile(@Path("userId") userId: String, @Body body: JsonObject): JsonObject
    }

    private val defaultDisplayName = MutableLiveData<Event<String>>()
    private val profilePhoto = MutableLiveData<Event<Uri>>()
    private val updateSuccess = MutableLiveData<Event<UserProfile>>()
    private val updateFailure = MutableLiveData<Event<Throwable>>()

    fun getDefaultDisplayName(): LiveData<Event<String>> = defaultDisplayName
    fun getProfilePhoto(): LiveData<Event<Uri>> = profilePhoto
    fun getUpdateSuccess(): LiveData<Event<UserProfile>> = updateSuccess
    fun getUpdateFailure(): LiveData<Event<Throwable>> = updateFailure

    /** The default name (the one the user signed up with: the user id when none) and the photo, if any. */
    fun loadProfile() {
        val profile = RealmHelper.getUserProfile() ?: return
        defaultDisplayName.value = Event(profile.displayName?.takeIf { it.isNotBlank() } ?: profile.userId.orEmpty())
        profile.pictureUrl?.takeIf { it.isNotBlank() }?.let { profilePhoto.value = Event(Uri.parse(it)) }
    }

    fun updateProfile(profile: UserProfile) {
        MainScope().launch {
            try {
                val api = ApiClient.getInstance().retrofit().create(ProfileApi::class.java)
                val body = JsonObject().apply { addProperty("displayName", profile.displayName) }
                val saved = api.updateProfile(profile.userId, body)
                profile.displayName = saved.get("displayName").asString
                RealmHelper.save(profile)
                updateSuccess.value = Event(profile)
            } catch (e: Exception) {
                updateFailure.value = Event(e)
            }
        }
    }

    /** Only a signed-in user (one with a stored access token) can log out. */
    fun canLogout(): Boolean = !ElmeDexCredentialDao(context).accessToken.isNullOrEmpty()

    /** Forgets the credential and the stored profile, and starts the app again from its launcher. */
    fun logout(activity: Activity) {
        ElmeDexCredentialDao(context).save(null)
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(UserProfileRealm::class.java) } }
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finish()
    }

    fun onScreenStarted() = track(TSEvent.VIEW, TSParamKey.SCREEN, "profile_name")
    fun onSaveClicked() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "save")
    fun onLogoutClicked() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "logout")
    fun onLogoutConfirmed() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "logout_confirm")
    fun onLogoutCancelled() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "logout_cancel")

    private fun track(event: TSEvent, key: TSParamKey, value: String) =
        tracker.send(event, mapOf(key to TsEventSender.value(value, value, value, value, value, value)))
}
