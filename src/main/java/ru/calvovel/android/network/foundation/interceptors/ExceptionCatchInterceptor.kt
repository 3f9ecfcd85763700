/*
 * Wraps the rest of the chain, records in NetworkDateStatusHolder whether the last call got
 * through, and turns an SSL handshake failure into an ordinary response instead of an exception.
 */
package ru.calvovel.android.network.foundation.interceptors

import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkDateStatusHolder

internal class ExceptionCatchInterceptor(
    private val networkDateStatusHolder: NetworkDateStatusHolder,
    private val logger: Logger,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        val request = chain.request()
        try {
            response = chain.proceed(request)
            // Any HTTP code counts as success here, since proceed returned.
            networkDateStatusHolder.setStatus(true)
        } catch (e: SSLHandshakeException) {
            logger.e(e, "ExceptionCatchInterceptor")
            networkDateStatusHolder.setStatus(false)
            // A local 400 with an empty body; other IOExceptions still propagate and leave the
            // status unchanged.
            return Response.Builder()
                .request(request)
                .code(400)
                .protocol(Protocol.HTTP_2)
                .message("")
                .body(ResponseBody.EMPTY)
                .build()
        }
        return response
    }
}
