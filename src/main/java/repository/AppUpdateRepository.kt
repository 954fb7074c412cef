package repository

import app.update.model.Result

interface AppUpdateRepository {
    /** The update check: the result and the URL of the offered version. */
    suspend fun fetchUpdate(): Pair<Result, String?>

    fun getCurrentVersion(): String

    suspend fun getLocalAppVersion(): Result

    suspend fun saveAppVersion(version: String)
}
