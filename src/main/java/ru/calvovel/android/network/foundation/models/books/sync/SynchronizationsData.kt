/*
 * Holds the list of synchronization entries carried as a sync response payload.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.Serializable

@Serializable
data class SynchronizationsData(
    val data: List<SynchronizationsDto>
)
