/*
 * Names the messenger flows, each paired with its lowercase string value.
 */
package com.elmedex.fmc.messenger.common.data

enum class MessengerFlow(val nameValue: String) {
    RETRY("retry"), REORDER("reorder");
}
