/*
 * Declares the suspending Room queries that store, count, fetch, update and delete analytics
 * events in the litres_analytic table, including a batch fetch that skips the given ids and caps
 * the number of rows.
 */
package ru.calvovel.android.core.db.room.analytic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

@Dao
interface LitresAnalyticDao {
    @Query("SELECT COUNT(id) FROM $LITRES_ANALYTIC_TABLE_NAME")
    suspend fun getEventsCount(): Long

    /**
     * Inserting an event whose id already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: LitresAnalyticsEvent)

    @Update
    suspend fun update(event: LitresAnalyticsEvent)

    @Query("SELECT * FROM $LITRES_ANALYTIC_TABLE_NAME WHERE id = :id")
    suspend fun getEvent(id: String): LitresAnalyticsEvent?

    @Query("SELECT * FROM $LITRES_ANALYTIC_TABLE_NAME where id NOT IN( :ignoredEventIds) LIMIT :limit")
    suspend fun getAllEvents(ignoredEventIds: List<String>, limit: Int): List<LitresAnalyticsEvent>

    @Query("DELETE FROM $LITRES_ANALYTIC_TABLE_NAME WHERE id = :id")
    suspend fun deleteEvent(id: String)
}
