/*
 * Suspending contract that posts one AnalyticsEvent and reports the outcome as Either a
 * NetworkFailure or Unit.
 */
package ru.calvovel.android.analytics.domain

import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface LitresAnalyticsRemoteRepository {
    suspend fun postEvent(event: AnalyticsEvent): Either<NetworkFailure, Unit>
}
