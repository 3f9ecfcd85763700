/*
 * Fetches a book's audio serial episode list by passing the id and request strategy straight
 * through to the repository, with no logic of its own.
 */
package ru.calvovel.android.bookinfo.domain.audioserialepisodes

import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Use case for getting audio serial episode list
 */
class GetAudioSerialEpisodesUseCase(
    private val repository: AudioSerialEpisodesRepository
) {
    /**
     * Exceptions thrown by the repository propagate unchanged to the caller.
     */
    suspend operator fun invoke(
        artId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<AudioSerialEpisodeDomain> = repository.getAudioSerialEpisodes(
        artId = artId,
        requestDataStrategy = requestDataStrategy
    )
}
