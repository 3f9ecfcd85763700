/*
 * Converts a network synchronization record into the domain model.
 */
package ru.calvovel.android.book.sync.position.data.converter

import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.book.sync.position.domain.model.validateAvailabilityForUser
import ru.calvovel.android.network.foundation.models.books.sync.SynchronizationsDto

internal fun SynchronizationsDto.mapToDomain(): SynchronizationDomain = SynchronizationDomain(
    textArtId = textArtId,
    audioArtId = audioArtId,
    id = id,
    availabilityForUser = validateAvailabilityForUser(availabilityForUser)
)
