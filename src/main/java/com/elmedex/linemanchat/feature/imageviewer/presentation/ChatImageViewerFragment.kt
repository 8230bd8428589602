/*
 * Shows one chat image full screen, lets the user pin it, send it or go back, and hands results to
 * other screens through fragment results. onCreate asks the view model to prepare the image from
 * the navigation arguments and registers the pin-confirmation listener before any view exists.
 * onCreateView stores the bound views in lateinit fields. onViewCreated loads the image, attaches
 * click listeners and observers, then calls handleReadyState. onDestroy deletes the prepared image
 * file when the view model asks for it.
 */
package com.elmedex.linemanchat.feature.imageviewer.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.elmedex.linemanshared.common.base.BaseFragment
import androidx.core.os.bundleOf
import com.github.chrisbanes.photoview.PhotoView
import org.koin.android.ext.android.getKoinScope
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.elmedex.linemanchat.databinding.FragmentChatImageViewerBinding
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import imageviewer.BackClickListener
import imageviewer.ChatImageViewerFragmentArgs
import imageviewer.ErrorEventObserver
import imageviewer.PinEventObserver
import imageviewer.SendImageClickListener
import imageviewer.SendImageEventObserver
import imageviewer.UiStateObserver
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.navigation.NavArgsLazy
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeState
import android.net.Uri

@OptIn(KoinInternalApi::class)
class ChatImageViewerFragment : BaseFragment() {

    /**
     * Arguments are read lazily on first access; if the fragment has no arguments bundle, that
     * access throws IllegalStateException.
     */
    val args: ChatImageViewerFragmentArgs by NavArgsLazy(ChatImageViewerFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolves the view model from this fragment's store, creation extras and scope.
    val viewModel: ChatImageViewerViewModel by run {
        // The owner is the fragment itself, so the view model lives in this fragment's own
        // ViewModelStore.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE means no locking: the lazy value is built without synchronization by whichever
        // thread reads it first.
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelStore = ownerProducer().viewModelStore
            resolveViewModel(
                ChatImageViewerViewModel::class, viewModelStore, null,
                defaultViewModelCreationExtras, null, getKoinScope(), null
            )
        }
    }

    /**
     * These are assigned only in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoView: PhotoView
    lateinit var pinImage: ImageView
    lateinit var pinText: ElmeDexText
    lateinit var btnSendImage: ElmeDexButton
    lateinit var btnBack: ImageView
    lateinit var btnPin: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The string argument is parsed into a Uri, and the content resolver is passed so the view
        // model can read that Uri.
        val imagePath = Uri.parse(args.imageUri)
        viewModel.prepareImage(imagePath, requireContext().contentResolver, args.fileName, args.mimeType)
        // Registered in onCreate, before the view exists, so the pin confirmation result is tied
        // to the fragment's lifecycle and not to its view.
        registerResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChatImageViewerBinding.bind(
            inflater.inflate(R.layout.fragment_chat_image_viewer, container, false)
        )

        photoView = binding.photoViewImage
        pinImage = binding.imvChatImageViewerPin
        pinText = binding.textviewChatImageViewerPin
        btnSendImage = binding.btnSendImage
        btnBack = binding.btnBack
        btnPin = binding.btnImagePin
        return binding.root
    }

    override fun onDestroy() {
        // Removes the temporary image file once the screen is gone.
        if (viewModel.shouldDeleteImageFile) {
            val imageFile = viewModel.imageFile
            // The reference is cleared only when deletion succeeds; if the file is missing or
            // delete fails, imageFile keeps its value.
            if (imageFile != null && imageFile.exists() && imageFile.delete()) {
                viewModel.imageFile = null
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide receives the raw imageUri string here, not the Uri parsed in onCreate.
        photoView.loadImage(args.imageUri)
        btnBack.setOnClickListener(BackClickListener(this))
        btnPin.setOnClickListener(PinClickListener(this))
        btnSendImage.setOnClickListener(SendImageClickListener(this))

        bindViewModel(viewModel)
        observeState(this, viewModel.uiState, UiStateObserver(this))
        observeEvent(this, viewModel.pinEvent, PinEventObserver(this))
        observeEvent(this, viewModel.sendImageEvent, SendImageEventObserver(this))
        observeEvent(this, viewModel.errorEvent, ErrorEventObserver(this))
        // Called after every observer is attached, so the observers are already in place for
        // anything this call triggers.
        viewModel.handleReadyState()
    }

    private fun PhotoView.loadImage(imageUrl: String) {
        // Glide.with(view) ties the request to the lifecycle of the host that contains the view.
        Glide.with(this).load(imageUrl).into(this)
    }

    private fun registerResult() {
        // Any result under this key triggers ACTION_CONFIRM_PIN; the bundle's contents are
        // ignored.
        setFragmentResultListener("RESULT_CONFIRM_PIN_IMAGE") { _, _ ->
            viewModel.handleAction(ChatImageViewerViewModel.Action.ACTION_CONFIRM_PIN)
        }
    }

    override fun sendBackResult() {
        // Passes the shouldShowImagePicker flag from the navigation arguments unchanged to the
        // parent fragment manager under "CHAT_IMAGE_BACK".
        val bundle = bundleOf("SHOULD_SHOW_IMAGE_PICKER_ARG" to args.shouldShowImagePicker)
        parentFragmentManager.setFragmentResult("CHAT_IMAGE_BACK", bundle)
    }
}
