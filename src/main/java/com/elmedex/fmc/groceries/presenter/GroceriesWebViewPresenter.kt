package com.elmedex.fmc.groceries.presenter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * State of the grocery web screen: the toolbar title and icon of the page shown, the splash and its
 * progress, and what Back does (on the site's home it leaves the screen, elsewhere the page closes
 * what it shows).
 */
class GroceriesWebViewPresenter : ViewModel() {

    private val _navigationIcon = MutableStateFlow(true)
    private val _title = MutableStateFlow("")
    private val _progress = MutableStateFlow(0)
    private val _splashVisible = MutableStateFlow(false)
    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    private val finishChannel = Channel<Unit>(Channel.CONFLATED)
    private var isHome = true
    private var splashActive = false

    /** true: the close icon (the site's home is shown); false: the back icon. */
    val navigationIcon: StateFlow<Boolean> = _navigationIcon
    val title: StateFlow<String> = _title
    val progress: StateFlow<Int> = _progress
    val splashVisible: StateFlow<Boolean> = _splashVisible
    val closeEvent: Flow<Unit> = closeChannel.receiveAsFlow()
    val finishEvent: Flow<Unit> = finishChannel.receiveAsFlow()

    fun setSplashActive(active: Boolean) {
        splashActive = active
        _splashVisible.value = active
    }

    fun setSplashProgress(progress: Int) {
        _progress.value = progress
    }

    fun onPageLoaded(title: String, isHome: Boolean) {
        this.isHome = isHome
        _title.value = title
        _navigationIcon.value = isHome
    }

    fun onBackPressed() {
        if (isHome) finishChannel.trySend(Unit) else closeChannel.trySend(Unit)
    }

    /** Back on screen: a splash whose timer ended while away is hidden. */
    fun onResume() {
        if (!splashActive) _splashVisible.value = false
    }
}
