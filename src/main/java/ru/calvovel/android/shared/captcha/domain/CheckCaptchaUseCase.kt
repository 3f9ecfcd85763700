/*
 * Wraps the user's answer in a check request, hands it to the repository and returns the
 * repository's result.
 */
package ru.calvovel.android.shared.captcha.domain

import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckInfo
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

public class CheckCaptchaUseCase(
    private val captchaRepository: CaptchaRepository
) {
    public suspend operator fun invoke(answer: String): CaptchaCheckStatus.Result {
        // The answer is passed through as given, with no trimming or empty check.
        val checkInfo = CaptchaCheckInfo(answer)
        return captchaRepository.captchaCheck(checkInfo)
    }
}
