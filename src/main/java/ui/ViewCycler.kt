package ui

/** Base of a screen's list holder (the adapter and what its rows share). */
open class ViewCycler
