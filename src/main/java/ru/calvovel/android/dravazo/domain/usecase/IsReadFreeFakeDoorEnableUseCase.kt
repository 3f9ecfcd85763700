/*
 * Reports whether the read-free fake-door test is enabled by asking the full-info repository
 * directly, adding no logic of its own.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository

class IsReadFreeFakeDoorEnableUseCase(
    private val dravaZoFullInfoRepository: DravaZoFullInfoRepository
) {
    operator fun invoke() =
        dravaZoFullInfoRepository.abTestReadFreeFakeDoorEnabled()
}
