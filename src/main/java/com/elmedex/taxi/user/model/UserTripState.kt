package com.elmedex.taxi.user.model

/** Where the user is in the taxi flow: INIT before a trip is requested. */
enum class UserTripState { INIT }
