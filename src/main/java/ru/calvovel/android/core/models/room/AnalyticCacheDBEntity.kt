/*
 * Maps one cached analytics event to a row of a Room table. The event name, its params and its
 * analytic type are stored as strings, and its date as a Long. The companion's constants let
 * queries reuse the same table and column names.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AnalyticCacheDBEntity.TABLE_NAME)
data class AnalyticCacheDBEntity(
    @ColumnInfo(name = COLUMN_ID) @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = COLUMN_EVENT) val event: String,
    @ColumnInfo(name = COLUMN_PARAMS) val params: String,
    @ColumnInfo(name = COLUMN_ANALYTIC_TYPE) val analyticType: String,
    @ColumnInfo(name = COLUMN_EVENT_DATE) val eventDate: Long
) {

    companion object {

        const val TABLE_NAME = "analytic_cache"

        const val COLUMN_ID = "id"
        const val COLUMN_EVENT = "event"
        const val COLUMN_PARAMS = "params"
        const val COLUMN_ANALYTIC_TYPE = "analytic_type"
        const val COLUMN_EVENT_DATE = "event_date"
    }

}
