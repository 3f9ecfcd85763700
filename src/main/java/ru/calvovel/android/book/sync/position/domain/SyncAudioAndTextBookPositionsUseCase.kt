/*
 * Converts an audio playback point, given as an audio file index and a second within it, into a
 * text-book position by delegating to the repository.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.entity.TextBookSyncEntity
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Sync position from audio to text book
 */
class SyncAudioAndTextBookPositionsUseCase(private val syncTextAndAudioRepository : SyncTextAndAudioRepository) {
    /**
     * syncId is the synced book's id. Failures stay as NetworkFailure, which
     * SwitchAudioToTextScenario wraps in SyncTextAndAudioFailure.NetworkError.
     */
    suspend operator fun invoke(syncId : Long, audioFileIndex : Int, playingSecond : Int) : Either<NetworkFailure, TextBookSyncEntity> {
        return syncTextAndAudioRepository.convertAudioToText(syncId, audioFileIndex, playingSecond)
    }
}
