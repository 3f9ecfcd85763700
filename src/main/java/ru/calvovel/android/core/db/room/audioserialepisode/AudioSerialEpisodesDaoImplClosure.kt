/*
 * Supplies Room with the INSERT OR REPLACE statement for audio serial episodes and binds one
 * entity's fields to its twelve placeholders.
 */
package ru.calvovel.android.core.db.room.audioserialepisode

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity

class AudioSerialEpisodesDaoImplClosure : EntityInsertAdapter<AudioSerialEpisodeEntity>() {
    /**
     * The column order here fixes the placeholder numbers used in bind, so adding or reordering a
     * column means changing both together.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `audio_serial_episode_entity_table_name` (`parent_book_id`,`id`,`title`,`number`,`published_at`,`reviews_count`,`duration_in_seconds`,`price`,`currency`,`is_free`,`is_owned`,`is_coming_soon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: AudioSerialEpisodeEntity) {
        statement.bindLong(1, entity.parentBookId)
        statement.bindLong(2, entity.id)
        statement.bindText(3, entity.title)
        // number and reviewsCount are Int and widened to Long for binding.
        statement.bindLong(4, entity.number.toLong())
        statement.bindText(5, entity.publishedAt)
        statement.bindLong(6, entity.reviewsCount.toLong())
        // Optional fields bind SQL NULL when the property is null, matching the nullable columns
        // created by the migration.
        val _tmpDurationInSeconds: Long? = entity.durationInSeconds
        if (_tmpDurationInSeconds == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpDurationInSeconds)
        }
        val _tmpPrice: Double? = entity.price
        if (_tmpPrice == null) {
            statement.bindNull(8)
        } else {
            statement.bindDouble(8, _tmpPrice)
        }
        val _tmpCurrency: String? = entity.currency
        if (_tmpCurrency == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpCurrency)
        }
        // Booleans are stored as integers, for example isFree = true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isFree) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.isOwned) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isComingSoon) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
    }
}
