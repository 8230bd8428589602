package taxicontext

import android.content.Context

/** The application context the taxi code reads, set at start-up. */
object ContextHolder {
    lateinit var context: Context
}
