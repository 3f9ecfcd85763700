/*
 * Picks the SID wrapper for a social-network login. The "sb" network gets a pending-currency
 * wrapper, which takes the id generator and executor itself. Every other network gets a wrapper
 * built with one fresh request id plus the token and verifier.
 */
package ru.calvovel.android.network.util

import ru.calvovel.android.network.executor.RequestExecutor
import ru.calvovel.android.network.request.CreateSocnetSidCurrencyWrapper
import ru.calvovel.android.network.request.CreateSocnetSidSberPendingCurrencyWrapper
import ru.calvovel.android.network.request.SidCallback

fun createWrapper(requestIdGenerator: RequestIdGenerator, socnet: String,
                  token: String, tokenVerifier: String,
                  requestExecutor: RequestExecutor,
                  callback: SidCallback): SidWrapper {
    if ("sb" == socnet) {
        return CreateSocnetSidSberPendingCurrencyWrapper(requestIdGenerator, token, requestExecutor, callback)
    }

    return CreateSocnetSidCurrencyWrapper(requestIdGenerator.nextRequestId(),
            socnet, token, tokenVerifier, callback)
}
