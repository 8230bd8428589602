/*
 * Reads the installed package's version code through the Context that Koin provides. Each
 * getInstance call asks the package manager again.
 */
package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import org.koin.java.KoinJavaComponent

/** The installed app's version, as the package manager knows it. */
class AppInfo private constructor(val versionCode: Int) {
    companion object {
        fun getInstance(): AppInfo {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // The long version code is narrowed to Int.
            return AppInfo(PackageInfoCompat.getLongVersionCode(info).toInt())
        }
    }
}
