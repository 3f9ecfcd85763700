/*
 * Wraps the repository's proxy-state refresh as a callable suspend use case.
 */
package ru.calvovel.android.vpn.domain

import ru.calvovel.android.proxy.domain.ProxyRepository

class RefreshProxyStateUseCase(
    private val proxyRepository: ProxyRepository,
) {
    /**
     * Full qualification avoids this package's same-named ProxyStateDomain.
     */
    suspend operator fun invoke(): ru.calvovel.android.proxy.domain.ProxyStateDomain {
        return proxyRepository.refreshProxyState()
    }
}
