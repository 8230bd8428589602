package com.linecorp.linemanth.android.functional.navigation

/** Opens the app's screens for the screens and commands that navigate. */
class NavigationController
