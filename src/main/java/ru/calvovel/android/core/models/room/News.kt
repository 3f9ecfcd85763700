/*
 * Describes one news item both as a row of the Room table news and as a kotlinx serializable
 * value. The id defaults to 0, which Room's auto-generation treats as unset and replaces on
 * insert.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "news")
data class News(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "internal_id")
    val objectId: String?,
    @ColumnInfo(name = "date")
    val date: String,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "text")
    val text: String?,
    @ColumnInfo(name = "ticket_id")
    val ticketId: Long,
    @ColumnInfo(name = "spam_pack_id")
    val spamPackId: String?,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "opened")
    val alreadyOpened: Int,
) {
    /**
     * Values of alreadyOpened: 1 once opened, 0 while unread.
     */
    companion object {
        const val OPENED = 1
        const val NOT_READ = 0
    }
}
