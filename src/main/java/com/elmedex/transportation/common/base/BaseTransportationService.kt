package com.elmedex.transportation.common.base

/** Marks the screens of the rides flow: links that belong to it open over them directly. */
interface BaseTransportationService
