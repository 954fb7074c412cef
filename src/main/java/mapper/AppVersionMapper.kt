/*
 * Converts stored and remote AppVersion values, turning a missing stored value into defaults.
 */
package mapper

import app.update.model.Result
import model.AppVersion

object AppVersionMapper {
    fun toLocalVersion(stored: AppVersion?): AppVersion = stored ?: AppVersion()

    fun fromRemote(version: AppVersion): AppVersion = version

    /**
     * With nothing stored, availableVersion is null and currentVersion is empty.
     */
    fun toLocalResult(stored: AppVersion?): Result =
        Result(availableVersion = stored?.availableVersion, currentVersion = stored?.version.orEmpty())
}
