package com.elmedex.linemanshared.common.dialog

/** One text field of a list-of-inputs dialog: its hint and the text typed in it. */
data class TextInputField(val hint: String = "", var text: String = "")
