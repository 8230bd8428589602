/*
 * Shows one image-viewer fragment that fills this activity's layout, passing it a URL read from
 * the launching intent's extras. onCreate inflates the binding, keeps the container view, and adds
 * the fragment only on a fresh start.
 */
package com.elmedex.linemanshared.feature.imageviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.elmedex.linemanshared.databinding.ActivityImageViewerBinding
import com.elmedex.linemanshared.common.base.BaseActivity

class ImageViewerActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ImageViewerActivity::class.java)
        }
    }

    private lateinit var fragmentContainer: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragmentContainer = binding.fragmentImageViewer

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            addImageFragment()
        }
    }

    private fun addImageFragment() {
        // If the intent or the extra is missing, an empty string goes to the fragment rather than
        // null.
        val url =
            intent?.extras?.getString("com.elmedex.linemanshared.imageviewer.url") ?: ""
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainer.id, ImageViewerFragment.newInstance(url))
            .commit()
    }
}
