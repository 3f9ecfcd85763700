/*
 * Posts aggregated reading statistics to one of three endpoints, chosen by content format: text
 * for fb3 or epub, audio, or ebook for pdf or webtoon. Each call sends a typed body and returns a
 * bare Response<Unit>, so success is judged only from the HTTP status.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsAudioRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsPdfWebtoonRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsTextRequestDto

interface ReadReportApi {
    @POST("foundation/api/statistics/arts/text")
    suspend fun sendFb3OrEpubAggregateReadReport(
        @Body statisticsRequestDto: AggregateStatisticsTextRequestDto,
    ): Response<Unit>

    @POST("foundation/api/statistics/arts/audio")
    suspend fun sendAudioAggregateReadReport(
        @Body statisticsRequestDto: AggregateStatisticsAudioRequestDto,
    ): Response<Unit>

    /**
     * PDF and webtoon share the ebook path and the same request type.
     */
    @POST("foundation/api/statistics/arts/ebook")
    suspend fun sendPdfOrWebtoonAggregateReadReport(
        @Body statisticsRequestDto: AggregateStatisticsPdfWebtoonRequestDto,
    ): Response<Unit>
}
