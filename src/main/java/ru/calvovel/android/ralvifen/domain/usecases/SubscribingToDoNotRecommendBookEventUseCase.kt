/*
 * Exposes do-not-recommend book events as a Flow by delegating to the holder's subscribe, which is
 * called again on each invoke.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventData
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder

class SubscribingToDoNotRecommendBookEventUseCase(private val doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder) {

    operator fun invoke(): Flow<DoNotRecommendBookEventData> {
        return doNotRecommendBookEventHolder.subscribe()
    }
}
