/*
 * Exposes the repository's connection-state StateFlow for observation without handing callers its
 * update or init methods.
 */
package ru.calvovel.android.appconnection.domain

import kotlinx.coroutines.flow.StateFlow

class GetAppConnectionStateFlowUseCase(
    private val appConnectionStateRepository: AppConnectionStateRepository
) {
    operator fun invoke(): StateFlow<AppConnectionStateDomain> = appConnectionStateRepository.appConnectionStateFlow
}
