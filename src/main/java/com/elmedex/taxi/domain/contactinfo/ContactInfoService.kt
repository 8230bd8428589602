package com.elmedex.taxi.domain.contactinfo

import android.content.Context
import com.elmedex.linemanshared.data.PrefsStore

/** Keeps the contact the user last gave for a taxi trip (name and phone) on the device. */
class ContactInfoService(private val context: Context) {

    class Params(val userName: String?, val phoneNumber: String?)

    fun update(params: Params) {
        PrefsStore.putString(context, KEY_NAME, params.userName)
        PrefsStore.putString(context, KEY_PHONE, params.phoneNumber)
    }

    private companion object {
        const val KEY_NAME = "taxi_contact_name"
        const val KEY_PHONE = "taxi_contact_phone"
    }
}
