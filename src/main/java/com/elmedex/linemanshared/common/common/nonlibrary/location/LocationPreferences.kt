package com.elmedex.linemanshared.common.common.nonlibrary.location

/** The location settings LocationInteractor is given; it reads none of them yet. */
class LocationPreferences
