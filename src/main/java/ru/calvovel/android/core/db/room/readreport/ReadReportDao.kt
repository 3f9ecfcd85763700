/*
 * Room access to single rows of read_report. Inserts replace any row with the same key. Deletes
 * take either an id list or clear everything. One query returns the reports of one art type that
 * no aggregate has claimed yet.
 */
package ru.calvovel.android.core.db.room.readreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.room.ReadReportDbEntity

@Dao
interface ReadReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(reports: MutableList<ReadReportDbEntity>)

    @Query("SELECT * FROM read_report")
    suspend fun getAll() : MutableList<ReadReportDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(readReportDbEntity: ReadReportDbEntity)

    @Query("DELETE FROM read_report WHERE id IN (:reportsIds)")
    suspend fun deleteReportsByListIds(reportsIds: MutableList<Long>)

    @Query("DELETE FROM read_report")
    suspend fun clearAll()

    /**
     * A NULL parent_uuid means AggregateReadReportDao has not yet marked the row with an aggregate
     * uuid, so each report is returned for aggregation until it is marked.
     */
    @Query("SELECT * FROM read_report WHERE art_type = :artType AND parent_uuid IS NULL")
    suspend fun getNotAggregatedReadReportDbEntityByArtType(artType: Int) : MutableList<ReadReportDbEntity>
}
