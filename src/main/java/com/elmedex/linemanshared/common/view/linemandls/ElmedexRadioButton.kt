/*
 * A RadioButton built with the radioButtonStyle theme attribute as its default style, with its
 * button graphic replaced by a state drawable.
 */
package com.elmedex.linemanshared.common.view.linemandls

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import com.appsflyer.R

class ElmedexRadioButton : RadioButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.radioButtonStyle, 0) {
        setButtonDrawable(com.linecorp.linemanth.R.drawable.ic_radio_button_state)
    }
}
