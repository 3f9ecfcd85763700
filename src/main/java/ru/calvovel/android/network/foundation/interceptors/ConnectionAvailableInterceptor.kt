/*
 * Reports connectivity for calls to the fixed API host prefix: a response that comes from the
 * network counts as a success, and an IOException is reported and then rethrown.
 */
package ru.calvovel.android.network.foundation.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.appconnection.domain.HandleResponseHelper
import ru.calvovel.android.appconnection.domain.IsNeedToCheckAppConnectionStateUseCase

class ConnectionAvailableInterceptor(
    private val handleResponseHelper: HandleResponseHelper,
    private val needToCheckConnectionStateUseCase: IsNeedToCheckAppConnectionStateUseCase,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl().toString()
        val isLitresApi = url.startsWith("https://api.bookstore.example/")
        // Reporting needs both the use case and the host prefix to agree; requests to other hosts
        // pass through with no reporting.
        val checkConnection = needToCheckConnectionStateUseCase.invoke() && isLitresApi
        try {
            val response = chain.proceed(request)
            if (checkConnection) {
                // Responses that involved the HTTP cache are not reported as a success.
                if (response?.cacheResponse == null) {
                    handleResponseHelper.handleSuccessResponse()
                }
            }
            return response
        } catch (e: IOException) {
            if (checkConnection) {
                handleResponseHelper.handleException()
            }
            throw e
        }
    }
}
