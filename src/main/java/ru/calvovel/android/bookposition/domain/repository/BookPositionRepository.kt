/*
 * Declares the book position operations: a pointer state flow with its updater, server requests,
 * local reads and writes keyed by artId, sync-status and version updates, and clearing local data.
 */
package ru.calvovel.android.bookposition.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.core.models.SelectionNote

interface BookPositionRepository {

    fun getBookPointer(): StateFlow<PositionPointer>

    suspend fun requestBookPosition(artId: Long, isEpub: Boolean): BookPositionDomain?
    suspend fun getPositionForBook(artId: Long): BookPositionDomain?

    suspend fun overrideBookPositionInLocalStorage(bookPositionDomain: BookPositionDomain)

    /**
     * Returns a set, so each artId appears once.
     */
    suspend fun getArtIdSetFromLocalStorage(): Set<Long>

    suspend fun updateFLocalSyncedStatus(isSynced: Boolean, artId: Long)

    suspend fun updateLocalSyncedStatus(bookPosition: SelectionNote)

    suspend fun clearLocalData()

    suspend fun updateVersionForArt(artId: Long, version: Long?)

    /**
     * Not suspending, unlike the storage calls, so callers invoke it without a coroutine.
     */
    fun syncBookPosition(
        artId: Long,
        positionPointer: PositionPointer
    )

    fun updatePointer(positionPointer: PositionPointer)
}
