package ui

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** Shows the message at the bottom of this screen. */
fun Activity.showSnackbar(message: String) =
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
