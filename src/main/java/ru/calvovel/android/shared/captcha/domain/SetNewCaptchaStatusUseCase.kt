/*
 * Forwards a status to the repository, so collectors of the shared status flow receive it as the
 * current value.
 */
package ru.calvovel.android.shared.captcha.domain

import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

public class SetNewCaptchaStatusUseCase(
    private val captchaRepository: CaptchaRepository
) {

    public operator fun invoke(captchaCheckStatus: CaptchaCheckStatus) {
        captchaRepository.setNewCaptchaStatus(captchaCheckStatus)
    }

}
