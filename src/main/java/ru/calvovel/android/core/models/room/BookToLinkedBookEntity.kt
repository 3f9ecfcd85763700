/*
 * Records that one book is linked to another as a Room row, with the link's group stored through
 * LinkedArtGroupConverter.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * The key is the pair of book ids, so one pair can't appear under two groups.
 */
@Entity(
    tableName = "book_to_linked_book_table",
    primaryKeys = [
        "main_book_id",
        "linked_book_id"
    ]
)
@TypeConverters(LinkedArtGroupConverter::class)
data class BookToLinkedBookEntity(
    @ColumnInfo(name = "main_book_id")
    val mainBookId: Long,
    @ColumnInfo(name = "linked_book_id")
    val linkedBookId: Long,
    @ColumnInfo(name = "linked_art_group")
    val linkedArtGroup: LinkedArtGroupEntity
)
