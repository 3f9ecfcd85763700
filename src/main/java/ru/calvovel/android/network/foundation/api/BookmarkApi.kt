/*
 * Declares suspend Retrofit calls for a signed-in user's reading state on an art. They cover
 * bookmarks and an autobookmark position for PDF, audio and fb3 text, audio bookmarks and
 * positions for serial chapters, fb3 quotes, and a webtoon autobookmark. Every path is relative,
 * so Retrofit resolves it under the base URL path, and each placeholder is filled from the
 * matching @Path argument. Reads return decoded DTOs and writes return Response<Unit>, so the
 * caller inspects the status. The interface holds no state and needs no call order.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudiBookmarkUpdateRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioBookmarksDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioPositionDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkUpdateRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarksDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioPositionDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarksDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextPositionDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesPatchRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesResponseOrRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfPositionDto
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.webtoon.WebtoonAutoBookmarkDto
import ru.calvovel.android.network.foundation.models.bookmark.webtoon.WebtoonAutoBookmarkRequestDto

/**
 * Retrofit generates the implementation. A GET here that receives a non-2xx status throws
 * HttpException, whereas a write returning Response<Unit> completes normally and has to be checked
 * with isSuccessful.
 */
interface BookmarkApi {

    // PDF bookmarks

    @GET("foundation/api/users/me/arts/{art_id}/pdf/bookmarks")
    suspend fun getPdfBookmarksForArt(@Path("art_id") artId: Long): PdfBookmarkDto

    /**
     * The reply body is discarded as Unit, so this call exposes no id for the new bookmark;
     * getPdfBookmarksForArt returns the stored list.
     */
    @POST("foundation/api/users/me/arts/{art_id}/pdf/bookmarks")
    suspend fun createPdfBookmarkForArt(@Path("art_id") artId: Long, @Body bookmark: PdfBookmarkRequestDto): Response<Unit>

    /**
     * The String id is URL-encoded into {bookmark_id}, so a slash inside it becomes %2F rather
     * than splitting the path; e.g. art 7 and id "a/b" give .../arts/7/pdf/bookmarks/a%2Fb.
     */
    @DELETE("foundation/api/users/me/arts/{art_id}/pdf/bookmarks/{bookmark_id}")
    suspend fun deletePdfBookmarkForArt(@Path("art_id") artId: Long, @Path("bookmark_id") id: String): Response<Unit>

    // AUDIO bookmarks

    @GET("foundation/api/users/me/arts/{art_id}/audio/bookmarks")
    suspend fun getAudioBookmarksForArt(@Path("art_id") bookId: Long): AudioBookmarksDto

    @POST("foundation/api/users/me/arts/{art_id}/audio/bookmarks")
    suspend fun createAudioBookmarkForArt(@Path("art_id") bookId: Long, @Body bookmark: AudioBookmarkRequestDto): Response<Unit>

    @DELETE("foundation/api/users/me/arts/{art_id}/audio/bookmarks/{bookmark_id}")
    suspend fun deleteAudioBookmarkForArt(@Path("art_id") bookId: Long, @Path("bookmark_id") id: String): Response<Unit>

    /**
     * Changes an existing audio bookmark in place with PATCH, addressed by both the art and the
     * bookmark id, instead of deleting and recreating it.
     */
    @PATCH("foundation/api/users/me/arts/{art_id}/audio/bookmarks/{bookmark_id}")
    suspend fun updateAudioBookmarkForArt(
        @Path("art_id") bookId: Long,
        @Path("bookmark_id") id: String,
        @Body bookmarkUpdateDto: AudiBookmarkUpdateRequestDto
    ): Response<Unit>

    // AUDIO autobookmark

    @GET("foundation/api/users/me/arts/{art_id}/audio/autobookmark")
    suspend fun getAudioPositionForArt(@Path("art_id") bookId: Long): AudioPositionDto

    /**
     * Writes the art's single audio autobookmark; getAudioPositionForArt reads the same path back.
     */
    @POST("foundation/api/users/me/arts/{art_id}/audio/autobookmark")
    suspend fun createOrUpdateAudioPosition(@Path("art_id") bookId: Long, @Body position: AudioPositionRequestDto): Response<Unit>

    // AUDIO autobookmarks for serial arts (for chapters)

    @GET("foundation/api/users/me/arts/{art_id}/chapters/audio/autobookmark")
    suspend fun getAudioPositionForSerialArt(@Path("art_id") artId: Long): SerialChapterAudioPositionDto

    /**
     * Serial arts keep the audio position under a separate chapters segment, but the path is still
     * keyed by art id.
     */
    @POST("foundation/api/users/me/arts/{art_id}/chapters/audio/autobookmark")
    suspend fun createOrUpdateSerialArtAudioPosition(
        @Path("art_id") artId: Long,
        @Body position: SerialChapterAudioPositionRequestDto
    ): Response<Unit>

    // AUDIO bookmarks for serial arts (for chapters)

    @GET("foundation/api/users/me/arts/{art_id}/chapters/audio/bookmarks")
    suspend fun getAudioBookmarksForSerialChapters(@Path("art_id") artId: Long): SerialChapterAudioBookmarksDto

    /**
     * Unlike the listing call above, creating, deleting and patching serial audio bookmarks is
     * keyed by chapter id alone, with no art id in the path; e.g. chapter 15 posts to
     * foundation/api/users/me/arts/chapters/15/audio/bookmarks.
     */
    @POST("foundation/api/users/me/arts/chapters/{chapter_id}/audio/bookmarks")
    suspend fun createAudioBookmarkForSerialChapter(
        @Path("chapter_id") chapterId: Long,
        @Body bookmark: SerialChapterAudioBookmarkRequestDto
    ): Response<Unit>

    /**
     * This PDF autobookmark write sits among the serial audio calls, while its read is
     * getPdfPositionForArt at the end of the interface.
     */
    @POST("foundation/api/users/me/arts/{art_id}/pdf/autobookmark")
    suspend fun createOrUpdatePdfPosition(@Path("art_id") artId: Long, @Body position: PdfPositionRequestDto): Response<Unit>

    @DELETE("foundation/api/users/me/arts/chapters/{chapter_id}/audio/bookmarks/{bookmark_id}")
    suspend fun deleteAudioBookmarkForSerialChapter(@Path("chapter_id") chapterId: Long, @Path("bookmark_id") id: String): Response<Unit>

    /**
     * Like updateAudioBookmarkForArt, but the bookmark is addressed under its chapter rather than
     * under the art.
     */
    @PATCH("foundation/api/users/me/arts/chapters/{chapter_id}/audio/bookmarks/{bookmark_id}")
    suspend fun updateAudioBookmarkForSerialChapter(
        @Path("chapter_id") chapterId: Long,
        @Path("bookmark_id") id: String,
        @Body bookmarkUpdateDto: SerialChapterAudioBookmarkUpdateRequestDto
    ): Response<Unit>

    // TEXT autobookmark

    @GET("foundation/api/users/me/arts/{art_id}/fb3/autobookmark")
    suspend fun getTextPositionForArt(@Path("art_id") bookId: Long, @Query("is_epub") isEpub: Boolean): TextPositionDto

    /**
     * The read above adds an is_epub query flag, which Retrofit writes as true or false (e.g. art
     * 42 gives fb3/autobookmark?is_epub=true). The write sends only the body to the plain path.
     */
    @POST("foundation/api/users/me/arts/{art_id}/fb3/autobookmark")
    suspend fun createOrUpdateTextPosition(@Path("art_id") bookId: Long, @Body position: TextPositionRequestDto): Response<Unit>

    // TEXT bookmarks

    @GET("foundation/api/users/me/arts/{art_id}/fb3/bookmarks")
    suspend fun getTextBookmarksForArt(@Path("art_id") artId: Long): TextBookmarksDto

    /**
     * Mirrors the PDF create call under the fb3 bookmarks path, also discarding the reply body.
     */
    @POST("foundation/api/users/me/arts/{art_id}/fb3/bookmarks")
    suspend fun createTextBookmarkForArt(@Path("art_id") artId: Long, @Body bookmark: TextBookmarkRequestDto): Response<Unit>

    @DELETE("foundation/api/users/me/arts/{art_id}/fb3/bookmarks/{bookmark_id}")
    suspend fun deleteTextBookmarkForArt(@Path("art_id") artId: Long, @Path("bookmark_id") id: String): Response<Unit>

    // TEXT quotes

    @GET("foundation/api/users/me/arts/{art_id}/fb3/quotes")
    suspend fun getTextQuotesForArt(@Path("art_id") artId: Long): TextBookQuotesDto

    /**
     * The TextBookQuotesResponseOrRequestDto type is sent as the request body here.
     */
    @POST("foundation/api/users/me/arts/{art_id}/fb3/quotes")
    suspend fun createTextQuoteForArt(
        @Path("art_id") artId: Long,
        @Body quote: TextBookQuotesResponseOrRequestDto
    ): Response<Unit>

    /**
     * Quote ids are strings and get the same path encoding as bookmark ids.
     */
    @DELETE("foundation/api/users/me/arts/{art_id}/fb3/quotes/{quote_id}")
    suspend fun deleteQuoteForArtByQuoteId(@Path("art_id") artId: Long, @Path("quote_id") quoteId: String): Response<Unit>

    /**
     * A quote is changed through TextBookQuotesPatchRequestDto, a separate type from the one used
     * to create it.
     */
    @PATCH("foundation/api/users/me/arts/{art_id}/fb3/quotes/{quote_id}")
    suspend fun updateQuoteForArt(
        @Path("art_id") artId: Long,
        @Path("quote_id") quoteId: String,
        @Body patchQuoteData: TextBookQuotesPatchRequestDto
    ): Response<Unit>

    /**
     * The chapterId argument is placed in the {art_id} segment; e.g. 9 gives
     * foundation/api/users/me/arts/9/webtoon/autobookmark.
     */
    @GET("foundation/api/users/me/arts/{art_id}/webtoon/autobookmark")
    suspend fun getWebtoonAutoBookmark(@Path("art_id") chapterId: Long): WebtoonAutoBookmarkDto

    /**
     * The webtoon autobookmark is written with PUT, unlike the POST used for the other
     * autobookmarks, on the same path the read uses.
     */
    @PUT("foundation/api/users/me/arts/{art_id}/webtoon/autobookmark")
    suspend fun createOrUpdatedWebtoonAutoBookmark(@Path("art_id") chapterId: Long, @Body autoBookmark: WebtoonAutoBookmarkRequestDto): Response<Unit>

    /**
     * Reads back the position written by createOrUpdatePdfPosition from the same pdf/autobookmark
     * path.
     */
    @GET("foundation/api/users/me/arts/{art_id}/pdf/autobookmark")
    suspend fun getPdfPositionForArt(@Path("art_id") artId: Long): PdfPositionDto
}
