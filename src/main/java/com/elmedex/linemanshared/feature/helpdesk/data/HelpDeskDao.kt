package com.elmedex.linemanshared.feature.helpdesk.data

import android.content.Context
import com.a.a.b.b_2
import com.a.a.d_2

class HelpDeskDao(context: Context) : d_2(context){
    override fun e(): String = "zendesk"
    var autoMessageList by b_2<MutableList<String>>(AutoMessageListType().type, mutableListOf(), null, true)
    var tagList by b_2<MutableList<String>>(TagListType().type, mutableListOf(), null, true)

    fun addTag(tag: String){
        // Reassigning after the in-place add calls the delegated setter. Mutating the list alone
        // would not invoke it.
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
