/*
 * A join-table row tying a book to an operator subscription; the composite key keeps each pair
 * once while allowing many-to-many links.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "book_to_operator_sub_table",
    primaryKeys = [
        "book_id",
        "operator_sub_id"
    ]
)
data class BookToOperatorSubscriptionEntity(
    @ColumnInfo(name = "book_id")
    val bookId: Long,
    @ColumnInfo(name = "operator_sub_id")
    val operatorSubId: Long
)
