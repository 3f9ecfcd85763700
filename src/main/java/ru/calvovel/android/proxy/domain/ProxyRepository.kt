/*
 * Declares an observable proxy state and a suspending refresh that returns a state.
 */
package ru.calvovel.android.proxy.domain

import kotlinx.coroutines.flow.StateFlow

interface ProxyRepository {
    val proxyStateFlow: StateFlow<ProxyStateDomain>
    suspend fun refreshProxyState(): ProxyStateDomain
}
