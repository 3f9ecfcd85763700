/*
 * Maps one episode of an audio serial to a Room row, keyed by its own id and tied to its book
 * through parentBookId. Duration, price and currency are nullable, so an episode may lack any of
 * them. Three Boolean flags record whether it is free, owned or coming soon.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AUDIO_SERIAL_EPISODE_TABLE_NAME)
data class AudioSerialEpisodeEntity(
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_PARENT_BOOK_ID) val parentBookId: Long,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_ID) @PrimaryKey val id: Long,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_TITLE) val title: String,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_NUMBER) val number: Int,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_PUBLISHED_AT) val publishedAt: String,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_REVIEWS_COUNT) val reviewsCount: Int,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_DURATION_IN_SECONDS) val durationInSeconds: Long?,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_PRICE) val price: Double?,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_CURRENCY) val currency: String?,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_IS_FREE) val isFree: Boolean,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_IS_OWNED) val isOwned: Boolean,
    @ColumnInfo(name = AUDIO_SERIAL_EPISODE_IS_COMING_SOON) val isComingSoon: Boolean,
)
