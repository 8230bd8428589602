package com.elmedex.linemanchat.feature.imageviewer.presentation

import android.view.View

/** Pin: asks the view model to pin the image (the user confirms first). */
class PinClickListener(private val fragment: ChatImageViewerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.handleAction(ChatImageViewerViewModel.Action.ACTION_PIN)
}
