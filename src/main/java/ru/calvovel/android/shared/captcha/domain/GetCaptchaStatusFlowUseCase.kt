/*
 * Exposes the repository's status flow, so callers can observe captcha state changes without
 * holding the repository.
 */
package ru.calvovel.android.shared.captcha.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

public class GetCaptchaStatusFlowUseCase(
    private val captchaRepository: CaptchaRepository
) {

    public operator fun invoke(): StateFlow<CaptchaCheckStatus> {
        return captchaRepository.getCaptchaStatusStateFlow()
    }

}
