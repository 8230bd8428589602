package com.elmedex.linemanshared.feature.inappupdate.lan

/** The title the notice board's toolbar shows, set by whoever opens the board. */
object LanBoardText {
    const val EXTRA_NOTICE_KEY = "extra_notice_key"

    var title: String = ""
}
