package com.elmedex.linemanshared.common.common.nonlibrary.location

/** The location tracking LocationInteractor is given; it reports nothing through it yet. */
class LocationAnalytics
