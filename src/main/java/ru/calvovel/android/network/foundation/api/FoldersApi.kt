/*
 * Manages a user's folders of arts and an archive through suspend Retrofit calls. It lists,
 * creates, updates and deletes folders, lists a folder's arts, and moves arts into or out of
 * folders or the archive. Batch changes send a BookIdsForFolder body, while removal from the
 * archive takes one art id in the path. Writes return Response<Unit>, so the caller has to check
 * their status.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.folders.BookIdsForFolder
import ru.calvovel.android.network.foundation.models.folders.CreateFolderRequest
import ru.calvovel.android.network.foundation.models.folders.FolderFoundationResponse
import ru.calvovel.android.network.foundation.models.folders.FoldersFoundationResponse

interface FoldersApi {

    @GET("foundation/api/users/me/folders")
    suspend fun getFolders(): FoldersFoundationResponse

    @POST("foundation/api/users/me/folders")
    suspend fun createFolder(@Body body: CreateFolderRequest): FolderFoundationResponse

    @GET("foundation/api/folders/{folder_id}/arts")
    suspend fun getArts(@Path("folder_id") folderId: Long, @Query("limit") limit: Long? = null): ArtResponse

    @HTTP(hasBody = true, method = "POST", path = "foundation/api/users/me/folders/{folder_id}/add-arts")
    suspend fun addBooksToFolder(@Body artsToAdd: BookIdsForFolder, @Path("folder_id") folderId: Long): Response<Unit>

    @HTTP(hasBody = true, method = "POST", path = "foundation/api/users/me/folders/{folder_id}/remove-arts")
    suspend fun deleteBooksFromFolder(@Body artsToDelete: BookIdsForFolder, @Path("folder_id") folderId: Long): Response<Unit>

    /**
     * The path names no folder, unlike deleteBooksFromFolder.
     */
    @POST("foundation/api/users/me/folders/remove-arts")
    suspend fun deleteBookFromAllFolders(@Body artsToDelete: BookIdsForFolder): Response<Unit>

    @HTTP(hasBody = true, method = "DELETE", path = "foundation/api/users/me/folders/{folder_id}")
    suspend fun deleteFolder(@Path("folder_id") folderId: Long): Response<Unit>

    @HTTP(hasBody = true, method = "POST", path = "foundation/api/users/me/archive/arts")
    suspend fun addBooksToArchive(@Body artsToAdd: BookIdsForFolder): Response<Unit>

    @DELETE("foundation/api/users/me/arts/{art_id}/archive")
    suspend fun removeFromArchive(@Path("art_id") artId: Long): Response<Unit>

    @PATCH("foundation/api/users/me/folders/{folder_id}")
    suspend fun updateFolder(@Path("folder_id") folderId: Long, @Body body: CreateFolderRequest): Response<Unit>
}
