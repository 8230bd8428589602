package com.elmedex.linemanshared.feature.permission.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import org.koin.java.KoinJavaComponent

/** Whether the user has given the app the permission it runs on (the device location). */
object LMAppPermissionHelper {

    @JvmStatic
    fun isGranted(): Boolean {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        return listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
