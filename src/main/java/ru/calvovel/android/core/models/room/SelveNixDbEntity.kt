package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = SelveNixDbEntity.TABLE_NAME
)
/**
 * One row per goal, keyed by selveNixId. The id is supplied by the caller, not generated, so
 * inserting the same id again collides on the primary key.
 */
data class SelveNixDbEntity(
    @PrimaryKey
    @ColumnInfo(name = SelveNixDbEntity.COLUMN_ID)
    val selveNixId: Int,

    @ColumnInfo(name = SelveNixDbEntity.COLUMN_READ)
    val read: Int,

    @ColumnInfo(name = SelveNixDbEntity.COLUMN_GOAL_TO_READ)
    val goalToRead: Int,

    @ColumnInfo(name = SelveNixDbEntity.COLUMN_LAST_UPDATED_DATE)
    val lastUpdatedDate: Long,
) {

    /**
     * Id 0 is reserved for the yearly goal; every other id counts as non-yearly.
     */
    val isYearly: Boolean
        get() = selveNixId == 0

    companion object {
        const val TABLE_NAME = "read_goal"

        const val COLUMN_ID = "id"
        const val COLUMN_READ = "read"
        const val COLUMN_GOAL_TO_READ = "goal_to_read"
        const val COLUMN_LAST_UPDATED_DATE = "last_updated_date"
    }
}
