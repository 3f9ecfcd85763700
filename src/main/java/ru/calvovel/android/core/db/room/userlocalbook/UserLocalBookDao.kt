/*
 * Declares the Room queries for the user_local_book_new table, which stores one row per book file
 * keyed by its file_uri. Rows are written by insert and by updating the upload id, read by URI
 * existence checks, image path lookups and a live list, and removed by file URI, by upload id or
 * all at once.
 */
package ru.calvovel.android.core.db.room.userlocalbook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity

@Dao
interface UserLocalBookDao {
    /**
     * REPLACE means inserting an entity whose file_uri already exists overwrites that whole row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserLocalBook(userLocalBookEntity: UserLocalBookEntity)

    @Query(
        """SELECT EXISTS(SELECT 1 FROM user_local_book_new
         WHERE file_uri = :uri)"""
    )
    /**
     * The query always yields one row holding 0 or 1, which maps to false or true.
     */
    suspend fun existsByUri(uri: String): Boolean

    @Query(
        """
        SELECT image_path 
        FROM user_local_book_new
        WHERE user_upload_id = :uploadId
    """
    )
    /**
     * Returns null both when no row has this upload id and when the matching row has no image
     * path; if several rows share the id, only the first row returned is used.
     */
    suspend fun getImagePathByUploadId(uploadId: Int): String?

    @Query("SELECT image_path FROM user_local_book_new WHERE image_path IS NOT NULL")
    suspend fun getAllImagePaths(): List<String>

    /**
     * The Flow re-runs the query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM user_local_book_new")
    fun getAllUserLocalBook(): Flow<List<UserLocalBookEntity>>

    @Query("DELETE FROM user_local_book_new")
    suspend fun deleteAllUserLocalBook()

    @Query(
        """
        UPDATE user_local_book_new 
        SET user_upload_id = :userUploadId 
        WHERE file_uri = :uri
    """
    )
    /**
     * If no row has this URI, nothing changes and no error is raised.
     */
    suspend fun updateUserUploadId(uri: String, userUploadId: Int)

    @Query(
        """
        DELETE FROM user_local_book_new
        WHERE user_upload_id = :uploadId
    """
    )
    suspend fun deleteByUploadId(uploadId: Int)

    @Query(
        """
        DELETE FROM user_local_book_new
        WHERE file_uri = :fileUri
    """
    )
    suspend fun deleteByFileUri(fileUri: String)
}
