/*
 * Gets the hosts the telegraph currently names by delegating to TelegraphApi.
 */
package app.telegraph

import app.feature.TelegraphFeature
import app.update.TelegraphApi
import app.update.model.DomainInfo

/** The hosts the telegraph names now. */
class TelegraphFeatureImpl(
    private val telegraphApi: TelegraphApi,
) : TelegraphFeature {
    /**
     * Each call makes a network request, because nothing is cached here.
     */
    override suspend fun fetchInfo(): DomainInfo = telegraphApi.fetchDomainInfo()
}
