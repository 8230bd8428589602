/*
 * Turns a picked image into a local temporary file and drives the viewer's pin and send steps.
 * prepareImage must run before handleReadyState, which resets the pin state and reports an error
 * when no file was made. handleAction then asks for a pin confirmation, marks the image pinned, or
 * hands the file out to be sent.
 */
package com.elmedex.linemanchat.feature.imageviewer.presentation

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.R
import java.io.File

/** The chat image viewer: copies the picked image to a file to send, pins it on confirmation, sends it. */
class ChatImageViewerViewModel : ViewModel() {
    enum class Action { ACTION_PIN, ACTION_CONFIRM_PIN, ACTION_SEND_IMAGE }

    data class UiState(val isPinned: Boolean)

    var imageFile: File? = null
    /** True once prepareImage made a temporary copy that the screen removes when it is gone. */
    var shouldDeleteImageFile = false
        private set

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState
    val pinEvent = MutableLiveData<Event<Unit>>()
    val sendImageEvent = MutableLiveData<Event<File>>()
    val errorEvent = MutableLiveData<Event<Int>>()

    fun prepareImage(uri: Uri, contentResolver: ContentResolver, fileName: String?, mimeType: String?) {
        // The suffix comes from the file name when one is given, else from the MIME subtype:
        // photo.png gives .png, a null name with image/webp gives .webp, and a name without a dot
        // gives .jpg even when a MIME type is known.
        val suffix = "." + (fileName?.substringAfterLast('.', "") ?: mimeType?.substringAfter('/')).orEmpty().ifEmpty { "jpg" }
        imageFile = runCatching {
            // A null or file scheme is read straight from its path; other schemes go through the
            // resolver, and a null stream or any failure leaves no file.
            val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path.orEmpty()).inputStream()
            else contentResolver.openInputStream(uri) ?: return@runCatching null
            File.createTempFile("chat_image_", suffix).also { file -> input.use { inp -> file.outputStream().use { inp.copyTo(it) } } }
        }.getOrNull()
        shouldDeleteImageFile = imageFile != null
    }

    fun handleReadyState() {
        _uiState.value = UiState(isPinned = false)
        if (imageFile == null) errorEvent.value = Event(R.string.chat_image_viewer_error)
    }

    fun handleAction(action: Action) {
        when (action) {
            Action.ACTION_PIN -> pinEvent.value = Event(Unit)
            Action.ACTION_CONFIRM_PIN -> _uiState.value = UiState(isPinned = true)
            Action.ACTION_SEND_IMAGE -> imageFile?.let { sendImageEvent.value = Event(it) }
                ?: run { errorEvent.value = Event(R.string.chat_image_viewer_error) }
        }
    }
}
