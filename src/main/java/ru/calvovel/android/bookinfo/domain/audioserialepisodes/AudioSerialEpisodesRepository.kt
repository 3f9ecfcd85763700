/*
 * Declares the suspending source of a book's audio serial episodes, each fetch governed by the
 * given request strategy.
 */
package ru.calvovel.android.bookinfo.domain.audioserialepisodes

import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

interface AudioSerialEpisodesRepository {
    suspend fun getAudioSerialEpisodes(
        artId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<AudioSerialEpisodeDomain>
}
