package testsupport

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A plain activity on the Material theme, to host the kit's views in tests. */
class ThemedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}
