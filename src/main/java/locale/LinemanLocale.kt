package locale

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** The app's language: the one chosen in the app (AppCompat's application locales), else the device's. */
object LinemanLocale {
    val appLocale: Locale
        get() = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
}
