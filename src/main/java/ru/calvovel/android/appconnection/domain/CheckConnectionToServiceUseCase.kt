/*
 * Forwards a service reachability check for the given URL to ServiceConnectionRepository.
 */
package ru.calvovel.android.appconnection.domain

class CheckConnectionToServiceUseCase(
    private val serviceConnectionRepository: ServiceConnectionRepository
) {
    suspend operator fun invoke(url: String) = serviceConnectionRepository.isServiceConnected(url)
}
