package com.elmedex.linemanshared.utils

/** Event: the screens of the finished flow close themselves. */
class FinishEvent
