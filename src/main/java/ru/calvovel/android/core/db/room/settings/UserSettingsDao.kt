/*
 * Keeps the names of popups already shown in the viewed_popup table and answers whether a given
 * name was seen.
 */
package ru.calvovel.android.core.db.room.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.room.ViewedPopupEntity

/**
 * Dao for "viewed_popup" table
 * */
@Dao
interface UserSettingsDao {
    @Query("SELECT * FROM viewed_popup")
    suspend fun getAllViewedPopups(): List<ViewedPopupEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewedPopups(viewedPopups: List<ViewedPopupEntity>)

    @Query("DELETE FROM viewed_popup")
    suspend fun deleteAll()

    /**
     * The clear and the insert run in one transaction, so a failed insert also rolls back the
     * delete. An empty list just leaves the table cleared.
     */
    @Transaction
    suspend fun resetViewedPopups(viewedPopups: List<ViewedPopupEntity>){
        deleteAll()
        if (viewedPopups.isNotEmpty())
            insertViewedPopups(viewedPopups)
    }

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean result.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM viewed_popup WHERE name = :popupName)")
    suspend fun isPopupViewed(popupName: String): Boolean
}
