/*
 * Returns the VERSION_NAME constant from the app's generated BuildConfig.
 */
package utils

import app.BuildConfig

class VersionUtils {
    fun getVersionName(): String = BuildConfig.VERSION_NAME
}
