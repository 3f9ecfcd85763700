/*
 * Retrofit calls for an art's files: grouped file lists for a book and for its chapters, a
 * download link for one file, and a manifest read from a caller-supplied URL.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.art.files.ArtFilesLinkResponse
import ru.calvovel.android.network.foundation.models.art.files.ArtFilesManifestItemResponse
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesFoundationResponse
import ru.calvovel.android.network.foundation.models.books.card.BookFilesFoundationResponse

interface ArtFilesApi {

    /**
     * A null clientHost means the client-host header is not sent.
     */
    @GET("foundation/api/arts/{art_id}/files/grouped")
    suspend fun getBookFiles(
        @Path("art_id") artId: Long,
        @Header("client-host") clientHost: String?
    ): BookFilesFoundationResponse

    /**
     * Null extension, timestamp, md5, index or pageId are dropped from the query, while isTrial is
     * always sent as true or false; the Response wrapper leaves the HTTP status for the caller to
     * check.
     */
    @GET("foundation/api/arts/files/{art_file_id}/link")
    suspend fun getArtFilesLink(
        @Path("art_file_id") artFileId: Long,
        @Query("extension") extension: String?,
        @Query("timestamp") timestamp: String?,
        @Query("md5") md5: String?,
        @Query("is_trial") isTrial: Boolean,
        @Query("index") index: Int?,
        @Query("page_id") pageId: String?
    ): Response<ArtFilesLinkResponse>

    /**
     * The whole manifest URL comes from the caller and is used in place of a fixed relative path.
     */
    @GET
    suspend fun getArtFilesManifest(
        @Url manifestUrl: String
    ): Response<List<ArtFilesManifestItemResponse>>

    /**
     * The path slot is named for an id or a slug, but this method only fills it with a numeric id.
     */
    @GET("foundation/api/arts/{art_id_or_slug}/chapters/files/grouped")
    suspend fun getChapterFilesGrouped(
        @Path("art_id_or_slug") artId: Long,
        @Header("client-host") clientHost: String?
    ): BookChaptersFilesFoundationResponse
}
