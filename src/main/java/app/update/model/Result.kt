/*
 * Pairs the offered version, which may be missing, with the installed one.
 */
package app.update.model

data class Result(val availableVersion: String?, val currentVersion: String)
