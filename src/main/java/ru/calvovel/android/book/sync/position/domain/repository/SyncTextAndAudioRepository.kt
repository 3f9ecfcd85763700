/*
 * Declares the suspend operations behind text and audio position sync. They list the
 * synchronizations for an art, turn a text position into an audio bookmark and turn an audio file
 * index and second back into a text sync entity. They also check whether a synced text book is
 * cached and save its bookmark.
 */
package ru.calvovel.android.book.sync.position.domain.repository

import ru.calvovel.android.book.sync.position.domain.entity.TextBookSyncEntity
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SyncTextAndAudioRepository {
    suspend fun getSynchronizationsArts(
        artId: Long
    ): Either<NetworkFailure, List<SynchronizationDomain>>

    suspend fun getSyncedAudioPosition(
        bookInfo: DetailedBookDomain,
        syncedBook: SynchronizationDomain,
        textPosition: String
    ): Either<NetworkFailure, AudioAutoBookmarkDomain>

    suspend fun hasSyncedBookInCache(
        syncedTextBookId: Long,
    ): Boolean


    /**
     * Audio input is a file index plus the playing second within that file, not an overall offset.
     */
    suspend fun convertAudioToText(
        syncId: Long,
        audioFileIndex: Int,
        playingSecond: Int,
    ): Either<NetworkFailure, TextBookSyncEntity>

    /**
     * Failures here are SyncTextAndAudioFailure, whereas every other Either in this interface
     * fails with NetworkFailure.
     */
    suspend fun saveSyncedTextBookBookmark(
        syncedTextBookId: Long,
        textBookSyncEntity: TextBookSyncEntity
    ): Either<SyncTextAndAudioFailure, Unit>
}
