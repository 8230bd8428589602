/*
 * Gives Gson the generic MutableList<String> type for auto messages.
 */
package com.elmedex.linemanshared.feature.helpdesk.data

import com.google.gson.reflect.TypeToken

class AutoMessageListType: TypeToken<MutableList<String>>()
