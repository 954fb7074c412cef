/*
 * Builds a user-agent string from the application id, version, Android release and device.
 */
package app.useragent

import android.os.Build
import app.BuildConfig

fun buildUserAgent(version: Int): String =
    "${BuildConfig.APPLICATION_ID}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
