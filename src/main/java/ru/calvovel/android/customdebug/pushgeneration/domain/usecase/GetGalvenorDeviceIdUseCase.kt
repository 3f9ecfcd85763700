/*
 * Reads the device id straight from the repository; SendPushScenario turns a null result into an
 * empty string.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.usecase

import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

class GetGalvenorDeviceIdUseCase(
    private val repository: PushGenerationRepository,
) {
    operator fun invoke(): String? = repository.deviceId
}
