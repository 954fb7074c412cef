package app.build

/**
 * The Android build types, by their names.
 */
enum class BuildType(val key: String) {
    DEBUG("debug"),
    DEBUG_PROD("debugProd"),
    RELEASE_DEV("releaseDev"),
    RELEASE("release"),
    UNKNOWN("");

    companion object {
        fun from(key: String): BuildType = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}
