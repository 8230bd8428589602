/*
 * Stores two string lists, auto messages and tags, as JSON in the "zendesk" preferences file
 * through Gson-backed delegates. Duplicates are kept.
 */
package com.elmedex.linemanshared.feature.helpdesk.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.GsonPref

class HelpDeskDao(context: Context) : KotprefModel(context){
    override val kotprefName: String = "zendesk"
    var autoMessageList by GsonPref<MutableList<String>>(AutoMessageListType().type, mutableListOf(), null, true)
    var tagList by GsonPref<MutableList<String>>(TagListType().type, mutableListOf(), null, true)

    /**
     * Reassigning the changed list is what makes the delegate save it.
     */
    fun addTag(tag: String){
        tagList = tagList.apply {
            add(tag)
        }
    }

    fun addMessage(message: String){
        autoMessageList = autoMessageList.apply {
            add(message)
        }
    }
}
