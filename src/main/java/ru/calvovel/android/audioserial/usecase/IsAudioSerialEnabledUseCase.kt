package ru.calvovel.android.audioserial.usecase

import ru.calvovel.android.audioserial.data.AudioSerialConfigRepository

/**
 * Use case to check whether audio serials are enabled
 */
class IsAudioSerialEnabledUseCase(
    private val repository: AudioSerialConfigRepository
) {
    /**
     * @return true if audio serials are enabled, false otherwise.
     */
    operator fun invoke(): Boolean = repository.isAudioSerialEnabled()
}
