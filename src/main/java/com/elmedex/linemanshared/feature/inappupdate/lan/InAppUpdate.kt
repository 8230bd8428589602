package com.elmedex.linemanshared.feature.inappupdate.lan

import android.content.Context
import android.content.Intent

/** Opens a notice of the notice board (LAN), e.g. the legal notices, under the given title. */
class InAppUpdate(private val context: Context) {

    fun openLegalNotice(noticeKey: String, title: String) {
        LanBoardText.title = title
        context.startActivity(
            Intent().setClassName(context, "com.elmedex.linemanshared.feature.inappupdate.lan.LanBoardActivity")
                .putExtra(LanBoardText.EXTRA_NOTICE_KEY, noticeKey)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
