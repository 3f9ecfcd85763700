/*
 * Collects the view's current banner and skips nulls. collectLatest cancels a still-running
 * waitBannerLoad when a newer banner arrives, so only the latest banner is waited on.
 */
package ru.calvovel.android.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class BannersViewOnBannerAvailableForUserChangeClosure(private val view: BannersView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.flowCurrentBanner.filterNotNull().collectLatest {
            BannersViewBannerAvailableCollector(view).invoke(it)
        }
    }
}
