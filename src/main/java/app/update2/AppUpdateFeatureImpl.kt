package app.update2

import app.feature.AppUpdateFeature
import ic.UpdateType
import repository.AppUpdateRepository

/**
 * Whether a newer version than the installed one is offered, and where to get it. Versions compare
 * part by part as numbers ("1.10.0" is newer than "1.9.2"); a missing part counts as 0.
 */
class AppUpdateFeatureImpl(
    private val repository: AppUpdateRepository,
) : AppUpdateFeature {
    override suspend fun checkUpdate(): Pair<UpdateType, String?> {
        val (result, url) = repository.fetchUpdate()
        val available = result.availableVersion ?: return UpdateType.NONE to url
        return (if (isNewer(available, result.currentVersion)) UpdateType.UPDATE else UpdateType.NONE) to url
    }

    private fun isNewer(available: String, current: String): Boolean {
        val a = available.split('.').map { it.toIntOrNull() ?: 0 }
        val c = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, c.size)) {
            val diff = a.getOrElse(i) { 0 } - c.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
