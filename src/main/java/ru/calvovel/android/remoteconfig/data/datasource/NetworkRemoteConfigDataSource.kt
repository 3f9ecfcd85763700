/*
 * Fetches the remote config with a plain GET through OkHttp, timed by Firebase Performance. It
 * returns the response body as a stream, which the caller must read and close.
 */
package ru.calvovel.android.remoteconfig.data.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSource

import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
internal class NetworkRemoteConfigDataSource(private val okHttpClient: OkHttpClient){

    @Throws(IOException::class)
    fun getBufferedSource(url: String) : BufferedSource? {
        val request: Request = Request.Builder()
            .url(url)
            .build()
        val call = okHttpClient.newCall(request)
        val response: Response = FirebasePerfOkHttpClient.execute(call)
        // Responses outside the 2xx range are closed and give null. Network failures surface as
        // IOException.
        return if (!response.isSuccessful) {
            response.close()
            null
        } else {
            response.body?.source()
        }
    }
}
