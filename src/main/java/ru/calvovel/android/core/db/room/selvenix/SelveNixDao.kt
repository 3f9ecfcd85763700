/*
 * Room DAO for the read_goal table, where row id 1 holds the daily goal and row id 0 the yearly
 * one. Updates on a missing row change nothing, so a row must be inserted first, and an insert
 * replaces any row with the same id.
 */
package ru.calvovel.android.core.db.room.selvenix

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvovel.android.core.models.room.SelveNixDbEntity

@Dao
interface SelveNixDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSelveNix(selveNix: SelveNixDbEntity)

    @Query("DELETE FROM read_goal")
    suspend fun clearSelveNix()

    /**
     * Adds to the stored count, so read 5 plus 3 gives 8.
     */
    @Query("UPDATE read_goal SET read = read + :goalProgress WHERE id = 1")
    suspend fun increaseProgressDailySelveNix(goalProgress: Int)

    /**
     * Overwrites read instead of adding to it, so read 5 with 3 gives 3.
     */
    @Query("UPDATE read_goal SET read = :goalProgress WHERE id = 0")
    suspend fun increaseProgressYearlySelveNix(goalProgress: Int)

    @Query("SELECT * FROM read_goal WHERE id = 1")
    suspend fun getDailySelveNix(): SelveNixDbEntity?

    @Query("SELECT * FROM read_goal WHERE id = 0")
    suspend fun getYearlySelveNix(): SelveNixDbEntity?

    @Query("UPDATE read_goal SET goal_to_read = :goalToRead WHERE id = 1")
    suspend fun updateDailySelveNix(goalToRead: Int)

    @Query("UPDATE read_goal SET goal_to_read = :goalToRead WHERE id = 0")
    suspend fun updateYearlySelveNix(goalToRead: Int)

    @Query("UPDATE read_goal SET read = 0, last_updated_date = :date WHERE id = 1")
    suspend fun resetDailyGoal(date: Long)

    @Query("UPDATE read_goal SET read = 0, last_updated_date = :date WHERE id = 0")
    suspend fun resetYearlyGoal(date: Long)
}
