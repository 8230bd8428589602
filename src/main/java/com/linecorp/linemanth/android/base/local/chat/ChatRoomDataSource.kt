package com.linecorp.linemanth.android.base.local.chat

import android.content.Context

/** The chat rooms kept on the device between screens of one run, by room id; cleared at each start. */
class ChatRoomDataSource(context: Context) {

    private val store = context.getSharedPreferences("chat_room", Context.MODE_PRIVATE)

    fun clear() {
        store.edit().clear().apply()
    }
}
