/*
 * Gives Gson the generic MutableList<String> type for stored tags.
 */
package com.elmedex.linemanshared.feature.helpdesk.data

import com.google.gson.reflect.TypeToken

class TagListType: TypeToken<MutableList<String>>()
