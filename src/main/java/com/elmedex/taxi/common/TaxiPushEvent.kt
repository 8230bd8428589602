package com.elmedex.taxi.common

/** Posted on the event bus for every taxi push, with the push's text, so open taxi screens can react. */
data class TaxiPushEvent(val pushContent: String?) : TaxiEvent()
