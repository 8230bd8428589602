package com.elmedex.taxi.common

/** Posted on the event bus when a taxi push says the trip changed: the open trip screen polls its status at once. */
class TaxiEvent
