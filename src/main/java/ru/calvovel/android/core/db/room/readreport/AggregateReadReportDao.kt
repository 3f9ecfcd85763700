package ru.calvovel.android.core.db.room.readreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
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

    /**
     * The first batch of aggregates of one art type (the stored art type code), at most 50 rows,
     * so a sender can send and delete them before it reads the next batch.
     */
    @Query("SELECT * FROM read_report_aggregate WHERE art_type = :artType LIMIT 50")
    suspend fun getFirstAggregateReadReportsByArtType(artType: Int): List<ReadReportDbAggregateEntity>

    @Query("UPDATE read_report SET parent_uuid = :parentUuid WHERE id IN (:reportIds)")
    suspend fun updateParentUuid(reportIds: List<Long>, parentUuid: String)

    @Query("DELETE FROM read_report WHERE parent_uuid IN (:listUuid)")
    suspend fun deleteReportsByParentUuids(listUuid: List<String>)

    /**
     * Stores the aggregate and marks its original reports with its uuid in one transaction, so a
     * report is never aggregated twice.
     */
    @Transaction
    suspend fun insertAggregateReportsAndUpdateParentUuid(
        aggregateReport: ReadReportDbAggregateEntity,
        reportIds: List<Long>,
        parentUuid: String
    ) {
        insertReport(aggregateReport)
        updateParentUuid(reportIds, parentUuid)
    }

    /**
     * Deletes the aggregates and the reports they were built from in one transaction.
     */
    @Transaction
    suspend fun deleteAggregateReportsWithChildren(listUuid: List<String>) {
        deleteReportsByParentUuids(listUuid)
        deleteByListIds(listUuid)
    }
}
