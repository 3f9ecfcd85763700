/*
 * Short-circuits requests while the proxy state is ProxyIsActive, returning a locally built 400
 * response without touching the network; paths containing "api/network" still go through.
 */
package ru.calvovel.android.network.foundation.interceptors

import java.net.HttpURLConnection
import kotlin.Lazy
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain

internal class ProxyInterceptor(
    private val getProxyStateFlowUseCase: Lazy<GetProxyStateFlowUseCase>,
    private val logger: Logger,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Being Lazy, the use case is created on the first intercepted request; each call reads
        // the current value of what it returns.
        val isVpnDetected =
            getProxyStateFlowUseCase.value.invoke().value is ProxyStateDomain.ProxyIsActive

        // A plain substring test, so both "/api/network/versions" and "/v2/api/network" pass.
        if (isVpnDetected && !request.url.encodedPath.contains(API_VERSIONS_URL_PART)) {
            logger.d(MESSAGE_VPN_DETECTED)
            // proceed is not called, so later interceptors and the server never see this request.
            return Response.Builder()
                .code(HttpURLConnection.HTTP_BAD_REQUEST)
                .body("".toResponseBody())
                .protocol(Protocol.HTTP_2)
                .request((request))
                .message("Stub error")
                .build()
        } else {
            return chain.proceed(request)
        }
    }
}

private const val MESSAGE_VPN_DETECTED = "Vpn is detected. Cancel request"
private const val API_VERSIONS_URL_PART = "api/network"
