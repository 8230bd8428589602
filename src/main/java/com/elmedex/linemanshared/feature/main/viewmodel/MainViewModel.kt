package com.elmedex.linemanshared.feature.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/**
 * The main screen's state shared with its tabs (owned by MainActivity): tapping the selected Home
 * tab again scrolls the home feed to the top and asks the home screen to refresh.
 */
class MainViewModel : ViewModel() {

    private val _scrollToTopEvent = MutableLiveData<Event<Unit>>()
    val scrollToTopEvent: LiveData<Event<Unit>> = _scrollToTopEvent

    private val _refreshSignal = MutableLiveData<Event<Unit>>()
    val refreshSignal: LiveData<Event<Unit>> = _refreshSignal

    fun onHomeTabReselected() {
        _scrollToTopEvent.value = Event(Unit)
        _refreshSignal.value = Event(Unit)
    }
}
