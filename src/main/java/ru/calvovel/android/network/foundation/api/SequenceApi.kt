/*
 * Declares two lookups for a series by id, one for its details and one for its price, and both
 * results may be null.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.common.SequencePriceResponse
import ru.calvovel.android.network.foundation.models.common.SequenceResponse

interface SequenceApi {

    /**
     * Both calls fill the same series_id placeholder; the Kotlin parameter names differ, but each
     * carries the series id.
     */
    @GET("foundation/api/series/{series_id}")
    suspend fun getSequence(@Path("series_id") sequenceId: Long): SequenceResponse?

    @GET("foundation/api/series/{series_id}/price")
    suspend fun getSeriesPrice(@Path("series_id") seriesId: Long): SequencePriceResponse?

}
