/*
 * Picks the first synchronization of an art that the user can access. A repository failure becomes
 * null, so callers only handle presence or absence.
 */
package ru.calvovel.android.book.sync.position.domain.repository

import ru.calvovel.android.book.sync.position.domain.model.AvailabilityForUser
import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.core.utils.Either

class GetSyncedBookUseCase(
    private val syncTextAndAudioRepository: SyncTextAndAudioRepository
) {
    suspend operator fun invoke(
        artId: Long
    ): SynchronizationDomain? {
        // Null results both when the call fails and when the list has no AVAILABLE entry.
        return when (val result = syncTextAndAudioRepository.getSynchronizationsArts(artId)) {
            is Either.Left -> null
            is Either.Right -> result.value.firstOrNull { it.availabilityForUser == AvailabilityForUser.AVAILABLE }
        }
    }
}
