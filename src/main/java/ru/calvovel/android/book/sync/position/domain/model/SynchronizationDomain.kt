/*
 * Links a text art id and an audio art id, with user availability.
 */
package ru.calvovel.android.book.sync.position.domain.model

data class SynchronizationDomain(
    val textArtId: Long,
    val audioArtId: Long,
    val id: Long,
    val availabilityForUser: AvailabilityForUser
)
