package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Keeps only the LAST FullRefresh event in the batch.
 * Does not merge payloads - simply takes the most recent event.
 * Class-only deduplication with no keySelector or mergeFunction.
 */
class FullRefreshDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.FullRefresh>(
    eventClass = UpdateEvent.FullRefresh::class
)
