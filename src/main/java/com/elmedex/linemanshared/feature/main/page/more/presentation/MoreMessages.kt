package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** A piece of text shown to the user. */
sealed class TextSegment {
    class Static(val text: String) : TextSegment()
}

fun String.toTextSegment(): TextSegment.Static = TextSegment.Static(this)

private fun TextSegment.text(): String = when (this) {
    is TextSegment.Static -> text
}

enum class ToastLength(val duration: Int) { SHORT(Toast.LENGTH_SHORT), LONG(Toast.LENGTH_LONG) }

/** A toast of the segments, one after another. */
fun Context.toastSegment(segments: List<TextSegment.Static>, length: ToastLength): Toast =
    Toast.makeText(this, segments.joinToString("") { it.text }, length.duration)

/** A warning: its title over its description. */
class WarningSegment(private val title: TextSegment, private val description: TextSegment) {
    fun show(view: View?) {
        view ?: return
        Snackbar.make(view, title.text() + "\n" + description.text(), Snackbar.LENGTH_LONG).show()
    }
}

fun warningSegment(title: TextSegment, description: TextSegment): WarningSegment = WarningSegment(title, description)
