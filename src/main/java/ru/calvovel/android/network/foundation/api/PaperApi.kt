/*
 * Retrofit endpoint for reporting a mismatch between an art item and a paper book.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface PaperApi {
    /**
     * Because it returns Response, HTTP error statuses do not throw; callers must check the
     * status.
     */
    @POST("foundation/api/paper-books/matching-error/{art_id}/{paper_book_id}")
    suspend fun reportMatchingError(
        @Path("art_id") artId: Long,
        @Path("paper_book_id") paperBookId: Long,
    ): Response<Unit>
}
