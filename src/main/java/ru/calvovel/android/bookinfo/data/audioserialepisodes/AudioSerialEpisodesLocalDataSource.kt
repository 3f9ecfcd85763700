/*
 * Wraps the episode DAO as the per-book cache that the repository reads and replaces.
 */
package ru.calvovel.android.bookinfo.data.audioserialepisodes

import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity
import ru.calvovel.android.core.utils.Either

internal class AudioSerialEpisodesLocalDataSource(
    private val audioSerialEpisodesDao: AudioSerialEpisodesDao
) {

    /**
     * No rows are reported as Left(Unit), so callers treat an empty cache as a miss rather than as
     * an empty episode list.
     */
    suspend fun getAudioSerialEpisodes(bookId: Long): Either<Unit, List<AudioSerialEpisodeEntity>> {
        val episodes = audioSerialEpisodesDao.getEpisodesByBookId(bookId)
        return when {
            episodes.isEmpty() -> Either.Left(Unit)
            else -> Either.Right(episodes)
        }
    }

    /**
     * Hands the book id and the full list to resetEpisodes in one call.
     */
    suspend fun saveAudioSerialEpisodes(bookId: Long, episodes: List<AudioSerialEpisodeEntity>) {
        audioSerialEpisodesDao.resetEpisodes(bookId, episodes)
    }

}
