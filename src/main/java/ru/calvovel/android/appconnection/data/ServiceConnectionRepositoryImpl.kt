/*
 * Probes a URL on the IO dispatcher by opening an HTTP connection. It returns true if the
 * connection is established and false on any exception. No response is read, so the HTTP status
 * code plays no part in the result.
 */
package ru.calvovel.android.appconnection.data

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.withContext
import ru.calvovel.android.appconnection.domain.ServiceConnectionRepository
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.base.userAgent
import java.net.HttpURLConnection
import java.net.URL

internal class ServiceConnectionRepositoryImpl(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
): ServiceConnectionRepository {
    override suspend fun isServiceConnected(
        url: String
    ): Boolean {
        return withContext(coroutineDispatcherProvider.io()) {
            var urlConnection: HttpURLConnection? = null
            try {
                // The instrument wrapper lets Firebase Performance record the request. A malformed
                // URL or a non-HTTP scheme throws here and yields false.
                urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                urlConnection.setRequestProperty("User-Agent", appConfigurationProvider.userAgent())
                urlConnection.setRequestProperty("Connection", "close")
                // The connect timeout is ten seconds; no read timeout is set, since nothing is
                // read.
                urlConnection.connectTimeout = 1000 * 10
                urlConnection.connect()
                true
            } catch (e: Exception) {
                false
            } finally {
                // This runs on both outcomes; the null check covers failures that happen before
                // the connection is assigned.
                urlConnection?.disconnect()
            }
        }
    }
}
