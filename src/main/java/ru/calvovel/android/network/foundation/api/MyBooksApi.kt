/*
 * Retrofit endpoints for the user's own books: listing arts, moving free arts or drafts into the
 * list, hiding arts, section counts, in-progress and wishlist books, ownership lookup by id, and
 * uploading local book files. Arts can be listed through a blocking-style Call or a suspend
 * function, with the same path and query names. Uploads are covered by a multipart file send, a
 * hash-only post, a list of uploads, and a status lookup by upload id.
 */
package ru.calvovel.android.network.foundation.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.UserArtIdResponse
import ru.calvovel.android.network.foundation.models.books.my.CustomBookUploadStatusResponse
import ru.calvovel.android.network.foundation.models.books.my.UserArtsCount
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookUploadResponse

interface MyBooksApi {

    /**
     * Defaults send both include flags as true and leave out limit and only_updated_since while
     * they are null. The returned Call runs only once it is executed or enqueued.
     */
    @GET("foundation/api/users/me/arts")
    fun getArts(
        @Query("limit") limit: Long? = null,
        @Query(ONLY_UPDATE_SINCE_PARAM) updatedSince: String? = null,
        @Query("include_archived_arts") includeArchive: Boolean = true,
        @Query("include_library_arts") includeBiblio: Boolean = true
    ): Call<ArtResponse>

    /**
     * Suspend twin of getArts with identical parameters and defaults. It throws on a non-2xx
     * status instead of returning a Call.
     */
    @GET("foundation/api/users/me/arts")
    suspend fun getArtsSuspended(
        @Query("limit") limit: Long? = null,
        @Query(ONLY_UPDATE_SINCE_PARAM) updatedSince: String? = null,
        @Query("include_archived_arts") includeArchive: Boolean = true,
        @Query("include_library_arts") includeBiblio: Boolean = true
    ): ArtResponse

    @POST("foundation/api/users/me/arts/{art_id}/free")
    suspend fun moveFreeArtToMyBooks(
        @Path("art_id") artId: Long
    ): Response<Unit>

    @POST("foundation/api/users/me/arts/{art_id}/free_draft")
    suspend fun moveFullFreeDraftToMyBooks(
        @Path("art_id") artId: Long
    ): Response<Unit>

    @PUT("foundation/api/users/me/arts/{art_id}/remove")
    suspend fun hideUserArtFromMyBooks(
        @Path("art_id") artId: Long
    ): Response<Unit>

    /**
     * The whole target comes from url. The Int version is sent as the Accept-Version header value.
     */
    @GET
    fun getMoreArtsByUrl(
        @Url url: String,
        @Header("Accept-Version") version: Int
    ): Call<ArtResponse>

    @GET("foundation/api/users/me/arts/in-progress")
    suspend fun getInProgressBooks(): ArtResponse

    @GET("foundation/api/users/me/arts/stats")
    suspend fun getSectionsBookCount(): UserArtsCount

    /**
     * Unlike the other endpoints here, this path is outside users/me.
     */
    @GET("foundation/api/wishlist/arts")
    suspend fun getPostponedBooks(): ArtResponse

    @Multipart
    @POST("foundation/api/users/me/arts/upload")
    suspend fun uploadUserBookFile(
        @Part art: MultipartBody.Part
    ): UserLocalBookUploadResponse

    @GET("foundation/api/users/me/arts/upload")
    suspend fun getUserUploadArts(): ArtResponse

    @GET("foundation/api/users/me/uploads")
    suspend fun getUserUploadsArtsInProgress(): UserLocalBookUploadResponse

    /**
     * Each id becomes its own query parameter, e.g. arts=1&arts=2. An empty list sends no arts
     * parameter at all.
     */
    @GET("foundation/api/users/me/arts/owned")
    suspend fun getUserArtId(
        @Query("arts") artIds: List<Long>,
    ): UserArtIdResponse

    /**
     * The hash is placed in the path, and the POST carries no body.
     */
    @POST("foundation/api/users/me/arts/{art_hash}/upload")
    suspend fun uploadFileHash(
        @Path("art_hash") artHash: String,
    ): Response<Unit>

    @GET("foundation/api/users/me/arts/uploads/{upload_id}/status")
    suspend fun getUploadState(
        @Path("upload_id") uploadId: Long
    ): CustomBookUploadStatusResponse

    companion object {

        /**
         * A shared constant that keeps the query name the same for getArts and getArtsSuspended.
         */
        const val ONLY_UPDATE_SINCE_PARAM = "only_updated_since"
    }
}
