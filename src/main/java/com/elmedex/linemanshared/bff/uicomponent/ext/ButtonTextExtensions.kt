package com.elmedex.linemanshared.bff.uicomponent.ext

import android.widget.TextView
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent

/** Shows a server button's label, in its colour and weight, on a text view. */
fun TextView.setElmedexButtonText(button: ButtonComponent?) = setTextComponent(button?.toTextComponent())
