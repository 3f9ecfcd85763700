/*
 * Room entity for the synced_books table that maps each _id row to a synced text book id and a
 * synced audio book id.
 */
package ru.calvovel.android.core.models.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "synced_books")
data class SyncedBook(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Long,
    @ColumnInfo(name = "synced_text_book_id")
    val syncedTextBookId: Long,
    @ColumnInfo(name = "synced_audio_book_id")
    val syncedAudioBookId: Long
)
