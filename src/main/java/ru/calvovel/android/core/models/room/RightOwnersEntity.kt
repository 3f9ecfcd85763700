/*
 * Room row linking a book to one rights owner's name; the composite key allows many owners per
 * book but each pair only once.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "right_owner_table",
    primaryKeys = ["book_id", "right_owner_name"]
)
data class RightOwnersEntity(
    @ColumnInfo(name = "book_id")
    val bookId: Long,

    @ColumnInfo(name = "right_owner_name")
    val rightOwnerName: String
)
