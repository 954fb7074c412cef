/*
 * Describes the running build from BuildConfig values. Each default is read when an instance is
 * built without that argument, and the environment and flavour strings must match an enum constant
 * name exactly, or valueOf throws IllegalArgumentException at construction.
 */
package com.vpnapp.globalconfig.build

import app.BuildConfig

enum class AppEnvironment { PRE_PROD, PROD }

enum class FlavorBuildType { FREE_APK, PLAY_MARKET, AMAZON, HUAWEI }

/**
 * What the build says about itself, read from [BuildConfig].
 */
class BuildParams(
    val isDebugBuild: Boolean = BuildConfig.DEBUG,
    val environment: AppEnvironment = AppEnvironment.valueOf(BuildConfig.ENVIRONMENT),
    val flavorBuildType: FlavorBuildType = FlavorBuildType.valueOf(BuildConfig.FLAVOR_BUILD_TYPE),
    val title: String = BuildConfig.BUILD_TYPE,
    val version: Int = BuildConfig.VERSION_CODE,
    val region: String = BuildConfig.REGION,
    val regionCode: Int = BuildConfig.REGION_CODE,
) {
    // Callers name the flavour three ways.
    val buildType: FlavorBuildType get() = flavorBuildType
    val flavorType: FlavorBuildType get() = flavorBuildType
}
