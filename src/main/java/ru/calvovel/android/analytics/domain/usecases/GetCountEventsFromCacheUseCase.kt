/*
 * Returns how many analytics events the local repository currently holds, delegating directly to
 * its getEventsCount call.
 */
package ru.calvovel.android.analytics.domain.usecases

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GetCountEventsFromCacheUseCase(
    private val cacheRepository: LitresAnalyticsLocalRepository
) {

    internal suspend operator fun invoke(): Long {
        return cacheRepository.getEventsCount()
    }
}
