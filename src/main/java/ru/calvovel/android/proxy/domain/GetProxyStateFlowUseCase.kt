/*
 * Exposes the repository's proxy state flow unchanged, and callers invoke the use case as a
 * function.
 */
package ru.calvovel.android.proxy.domain

import kotlinx.coroutines.flow.StateFlow

class GetProxyStateFlowUseCase(
    private val proxyRepository: ProxyRepository
) {
    operator fun invoke(): StateFlow<ProxyStateDomain> = proxyRepository.proxyStateFlow
}
