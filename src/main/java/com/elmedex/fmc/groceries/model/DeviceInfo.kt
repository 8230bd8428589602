package com.elmedex.fmc.groceries.model

/** The app and device facts the grocery site asks for. */
data class DeviceInfo(val appVersion: String, val appBuild: String, val osVersion: String, val deviceModel: String)
