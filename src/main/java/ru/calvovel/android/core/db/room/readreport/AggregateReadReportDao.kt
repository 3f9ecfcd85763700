package ru.calvovel.android.core.db.room.readreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity

@Dao
interface AggregateReadReportDao {
    /**
     * REPLACE deletes the stored row with the same uuid and inserts the new one, so re-inserting
     * an aggregate overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(readReportAggregateDbEntity: List<ReadReportDbAggregateEntity>)

    @Query("SELECT * FROM read_report_aggregate")
    suspend fun getAll() : List<ReadReportDbAggregateEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(readReportAggregateDbEntity: ReadReportDbAggregateEntity)

    /**
     * An empty list matches no rows and deletes nothing.
     */
    @Query("DELETE FROM read_report_aggregate WHERE uuid IN (:idsList)")
    suspend fun deleteByListIds(idsList: List<String>)

    @Query("DELETE FROM read_report_aggregate")
    suspend fun clearAll()
}
