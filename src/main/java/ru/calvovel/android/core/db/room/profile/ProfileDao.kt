/*
 * Declares Room access to the user table. ProfileDao_Impl carries these declarations out by
 * mapping rows to and from UserEntity.
 */
package ru.calvovel.android.core.db.room.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.calvovel.android.core.models.UserEntity

@Dao
interface ProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userEntity: UserEntity)

    /**
     * Returns at most one entity: the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM user")
    suspend fun getUserEntity(): UserEntity?

    @Query("DELETE FROM user WHERE _id = :userId")
    suspend fun deleteSpecificUser(userId: Long)

    @Query("DELETE FROM user")
    suspend fun deleteAll()

    @Transaction
    suspend fun overrideUserProfile(userEntity: UserEntity) {
        deleteAll()
        insert(userEntity)
    }
}
