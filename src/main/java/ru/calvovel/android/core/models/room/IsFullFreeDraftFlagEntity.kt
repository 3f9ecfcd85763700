/*
 * Room entity that stores one boolean flag per book in is_draft_full_free_flag_table, keyed by
 * bookId.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "is_draft_full_free_flag_table")
data class IsFullFreeDraftFlagEntity(
    @ColumnInfo(name = "book_id")
    @PrimaryKey
    val bookId: Long,
    @ColumnInfo(name = "is_draft_full_free_flag")
    val isDraftFullFree: Boolean
)
