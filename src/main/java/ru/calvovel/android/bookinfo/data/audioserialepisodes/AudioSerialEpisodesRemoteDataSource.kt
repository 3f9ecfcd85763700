/*
 * Fetches a book's complete episode list from the network as raw chapter DTOs or a NetworkFailure.
 */
package ru.calvovel.android.bookinfo.data.audioserialepisodes

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.getAllAudioSerialEpisodes
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class AudioSerialEpisodesRemoteDataSource(
    private val bookCardApi: BookCardApi
) {

    /**
     * Delegates to the getAllAudioSerialEpisodes extension on BookCardApi and leaves conversion
     * and caching to the repository.
     */
    suspend fun getAudioSerialEpisodes(bookId: Long): Either<NetworkFailure, List<ArtChapterDto>> {
        return bookCardApi.getAllAudioSerialEpisodes(bookId)
    }

}
