/*
 * Exposes the e-ink check as a callable object; each call goes straight to the repository.
 */
package ru.calvovel.android.eink

import ru.calvovel.android.eink.repository.EinkDeviceRepository

class IsEinkDeviceUseCase(
    private val einkDeviceRepository: EinkDeviceRepository
) {
    operator fun invoke(): Boolean {
        return einkDeviceRepository.isEink()
    }
}
