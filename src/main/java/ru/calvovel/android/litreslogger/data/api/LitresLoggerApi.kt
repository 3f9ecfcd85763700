/*
 * Retrofit endpoint that POSTs one LitresLog as the body and returns the raw response.
 */
package ru.calvovel.android.litreslogger.data.api

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvovel.android.litreslogger.domain.models.LitresLog

internal interface LitresLoggerApi {
    @POST("https://mobile-log.example")
    suspend fun sendLogs(@Body log: LitresLog): ResponseBody
}
