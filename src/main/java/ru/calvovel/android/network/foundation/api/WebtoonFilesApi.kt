/*
 * Fetches the slice index of a webtoon file as a list, sending the file id and sid as query
 * parameters.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.webtoon.WebtoonFileDto

interface WebtoonFilesApi {
    @GET("pages/get_webtoon_slice_index/")
    suspend fun getWebtoonArtFiles(@Query("file") fileId: Long, @Query("sid") sid: String): List<WebtoonFileDto>
}
