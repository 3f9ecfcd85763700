package ru.calvovel.android.customdebug.domain.usecase.captcha

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for get captcha state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class GetCaptchaUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Reads the stored flag on each call; nothing is cached here, so repeated calls see later
     * changes.
     */
    operator fun invoke(): Boolean = networkSettingsRepository.isCaptchaEnabled()
}
