/*
 * Declares the Room queries for audio serial episodes, keyed by the parent book id.
 */
package ru.calvovel.android.core.db.room.audioserialepisode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity

@Dao
interface AudioSerialEpisodesDao {

    /**
     * Rows with an existing id are replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(episodes: List<AudioSerialEpisodeEntity>)

    /**
     * Clears ownership for every episode of every book.
     */
    @Query("UPDATE audio_serial_episode_entity_table_name SET is_owned = 0")
    suspend fun clearIsOwnedStatus()

    /**
     * Runs the delete and the insert in one transaction, so a book's episode list is swapped as a
     * whole.
     */
    @Transaction
    suspend fun resetEpisodes(bookId: Long, episodes: List<AudioSerialEpisodeEntity>) {
        deleteEpisodesByBookId(bookId)
        insertAll(episodes)
    }

    @Query("DELETE FROM audio_serial_episode_entity_table_name WHERE parent_book_id = :bookId")
    suspend fun deleteEpisodesByBookId(bookId: Long)

    @Query("SELECT * FROM audio_serial_episode_entity_table_name WHERE parent_book_id = :bookId ORDER BY number ASC")
    suspend fun getEpisodesByBookId(bookId: Long): List<AudioSerialEpisodeEntity>
}
