package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Keeps only the LAST Progress event in the batch.
 */
class ProgressDeduplicationStrategy : DeduplicationStrategy<UpdateEvent.Progress>(
    eventClass = UpdateEvent.Progress::class
)
