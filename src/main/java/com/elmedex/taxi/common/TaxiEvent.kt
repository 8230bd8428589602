package com.elmedex.taxi.common

/** A taxi push said the trip changed (see TaxiPushEvent): the open trip screen polls its status at once. */
open class TaxiEvent
