/*
 * Fills placeholder query values in outgoing OkHttp request URLs before the request proceeds. Each
 * query parameter whose first value is {md5}, {timestamp} or {sid} gets the hash, the time in
 * seconds or the cached session id, and every other value is written back unchanged.
 */
package ru.calvovel.android.playerx.data.intercepters

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.datasource.UserDetailsDataStore
import ru.calvovel.android.player.shared.utils.getBookIdFromUrl
import ru.calvovel.android.playerx.interaction.dependency.CryptoDependency

class DownloadUrlParamsResolveInterceptor(
    private val currentTimeProvider: CurrentTimeProvider,
    private val cryptoDependency: CryptoDependency,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val userDetailsDataStore: UserDetailsDataStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        val url = request.url.toString()

        // Without cached credentials sid is empty, so {sid} becomes an empty value.
        val sid = userDetailsDataStore.cachedAuthCredentials?.sid ?: ""
        // The offset-corrected clock is in milliseconds and is truncated to whole seconds, e.g.
        // 5999 ms gives 5; the same value feeds both the hash and {timestamp}.
        val time = TimeUnit.MILLISECONDS.toSeconds(currentTimeProvider.getCurrentTimeWithOffset())

        // A URL with no book id that can be read hashes with 0.
        val bookId = Uri.parse(url).getBookIdFromUrl(firebaseCrashlytics) ?: 0L
        val hash = cryptoDependency.getMD5Hash(bookId, time)

        val urlWithParameters = request.url.newBuilder()
        request.url.queryParameterNames.forEach { item ->
            var value = request.url.queryParameterValues(item).firstOrNull()

            when(value) {
                "{md5}" -> {
                    value = hash
                }
                "{timestamp}" -> {
                    value = time.toString()
                }
                "{sid}" -> {
                    value = sid
                }
                else -> Unit
            }

            // setQueryParameter replaces every value under the name with this one, so a repeated
            // parameter ends up with a single value.
            urlWithParameters.setQueryParameter(item, value)
        }
        newRequest.url(urlWithParameters.build())

        return chain.proceed(newRequest.build())
    }

}
