/*
 * A suspend wrapper that sends server-time sync to the repository.
 */
package ru.calvovel.android.network.time.domain

class SyncServerTimeUseCase(
    private val timeSyncRepository: TimeSyncRepository,
) {
    suspend operator fun invoke() {
        timeSyncRepository.syncServerTime()
    }
}
