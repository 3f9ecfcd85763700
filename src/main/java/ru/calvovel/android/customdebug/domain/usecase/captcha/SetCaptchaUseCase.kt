package ru.calvovel.android.customdebug.domain.usecase.captcha

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for update captcha state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class SetCaptchaUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Writes straight through to the repository; callers reading afterwards get the new value.
     */
    operator fun invoke(isEnabled: Boolean) = networkSettingsRepository.setCaptchaEnabled(isEnabled)
}
