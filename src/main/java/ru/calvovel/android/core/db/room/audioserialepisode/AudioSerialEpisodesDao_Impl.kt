package ru.calvovel.android.core.db.room.audioserialepisode

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity

/**
 * Room's implementation of AudioSerialEpisodesDao (the code Room generates for the DAO, written
 * out here).
 */
public class AudioSerialEpisodesDao_Impl(
    __db: RoomDatabase,
) : AudioSerialEpisodesDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfAudioSerialEpisodeEntity: EntityInsertAdapter<AudioSerialEpisodeEntity> =
        object : EntityInsertAdapter<AudioSerialEpisodeEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `audio_serial_episode_entity_table_name` (`parent_book_id`,`id`,`title`,`number`,`published_at`,`reviews_count`,`duration_in_seconds`,`price`,`currency`,`is_free`,`is_owned`,`is_coming_soon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: AudioSerialEpisodeEntity) {
                statement.bindLong(1, entity.parentBookId)
                statement.bindLong(2, entity.id)
                statement.bindText(3, entity.title)
                statement.bindLong(4, entity.number.toLong())
                statement.bindText(5, entity.publishedAt)
                statement.bindLong(6, entity.reviewsCount.toLong())
                entity.durationInSeconds?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
                entity.price?.let { statement.bindDouble(8, it) } ?: statement.bindNull(8)
                entity.currency?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
                statement.bindLong(10, if (entity.isFree) 1L else 0L)
                statement.bindLong(11, if (entity.isOwned) 1L else 0L)
                statement.bindLong(12, if (entity.isComingSoon) 1L else 0L)
            }
        }

    public override suspend fun insertAll(episodes: List<AudioSerialEpisodeEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAudioSerialEpisodeEntity.insert(_connection, episodes)
        }

    public override suspend fun clearIsOwnedStatus(): Unit {
        val _sql: String = "UPDATE audio_serial_episode_entity_table_name SET is_owned = 0"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun resetEpisodes(bookId: Long, episodes: List<AudioSerialEpisodeEntity>): Unit =
        performInTransactionSuspending(__db) {
            super@AudioSerialEpisodesDao_Impl.resetEpisodes(bookId, episodes)
        }

    public override suspend fun deleteEpisodesByBookId(bookId: Long): Unit {
        val _sql: String = "DELETE FROM audio_serial_episode_entity_table_name WHERE parent_book_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, bookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getEpisodesByBookId(bookId: Long): List<AudioSerialEpisodeEntity> {
        val _sql: String = "SELECT * FROM audio_serial_episode_entity_table_name WHERE parent_book_id = ? ORDER BY number ASC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, bookId)
                val _columnIndexOfParentBookId: Int = getColumnIndexOrThrow(_stmt, "parent_book_id")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
                val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
                val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt, "reviews_count")
                val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
                val _columnIndexOfIsOwned: Int = getColumnIndexOrThrow(_stmt, "is_owned")
                val _columnIndexOfIsComingSoon: Int = getColumnIndexOrThrow(_stmt, "is_coming_soon")
                val _result: MutableList<AudioSerialEpisodeEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(
                        AudioSerialEpisodeEntity(
                            parentBookId = _stmt.getLong(_columnIndexOfParentBookId),
                            id = _stmt.getLong(_columnIndexOfId),
                            title = _stmt.getText(_columnIndexOfTitle),
                            number = _stmt.getLong(_columnIndexOfNumber).toInt(),
                            publishedAt = _stmt.getText(_columnIndexOfPublishedAt),
                            reviewsCount = _stmt.getLong(_columnIndexOfReviewsCount).toInt(),
                            durationInSeconds = if (_stmt.isNull(_columnIndexOfDurationInSeconds)) null else _stmt.getLong(_columnIndexOfDurationInSeconds),
                            price = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getDouble(_columnIndexOfPrice),
                            currency = if (_stmt.isNull(_columnIndexOfCurrency)) null else _stmt.getText(_columnIndexOfCurrency),
                            isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                            isOwned = _stmt.getLong(_columnIndexOfIsOwned).toInt() != 0,
                            isComingSoon = _stmt.getLong(_columnIndexOfIsComingSoon).toInt() != 0,
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
