/*
 * Contract for a connection-state holder exposed as a StateFlow that callers observe and
 * overwrite.
 */
package ru.calvovel.android.appconnection.domain

import kotlinx.coroutines.flow.StateFlow

interface AppConnectionStateRepository {
    val appConnectionStateFlow: StateFlow<AppConnectionStateDomain>
    fun updateAppConnectionState(newAppConnectionState: AppConnectionStateDomain)

    fun initFlow()
}
