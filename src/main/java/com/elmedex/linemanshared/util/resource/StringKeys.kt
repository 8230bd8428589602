package com.elmedex.linemanshared.util.resource

/** Keys that StringResolver resolves: each is the name of an app string. */
object StringKeys {
    const val completed_message_ = "completed_message_"
    const val ps_order_package_more_info = "ps_order_package_more_info"
}
