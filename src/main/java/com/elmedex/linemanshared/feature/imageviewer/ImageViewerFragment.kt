/*
 * Creates its ImageView in code rather than from a layout. Once the view exists, Glide loads the
 * URL from the arguments into it. Glide.with(this) ties the load to this fragment's lifecycle.
 */
package com.elmedex.linemanshared.feature.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.common.base.BaseFragment

/** Shows one image, given by its URL, fitted to the screen. */
class ImageViewerFragment : BaseFragment() {

    companion object {
        private const val ARG_URL = "ImageViewerFragment.url"

        fun newInstance(url: String) = ImageViewerFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }

    /**
     * A missing argument reads as an empty URL, which is passed to Glide unchanged.
     */
    val url: String get() = requireArguments().getString(ARG_URL).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = url
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(url).into(view as ImageView)
    }
}
