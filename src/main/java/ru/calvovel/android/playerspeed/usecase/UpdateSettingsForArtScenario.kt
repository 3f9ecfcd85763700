/*
 * Saves a new speed for an art and then schedules a background sync. The save finishes first
 * because the first invoke suspends until it returns.
 */
package ru.calvovel.android.playerspeed.usecase

class UpdateSettingsForArtScenario(
    private val updateSpeedForArtUseCase: UpdateSpeedForArtUseCase,
    private val startSyncWorkerUseCase: StartSyncWorkerUseCase
) {
    suspend operator fun invoke(artId: Long, speed: Float) {
        updateSpeedForArtUseCase(artId, speed)
        startSyncWorkerUseCase()
    }
}
