/*
 * Suspends until the repository's shared status flow holds a finished check result, then returns
 * that result.
 */
package ru.calvovel.android.shared.captcha.domain

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

public class AwaitCompleteCaptchaUseCase(
    private val captchaRepository: CaptchaRepository
) {

    public suspend operator fun invoke(): CaptchaCheckStatus.Result {
        // A StateFlow replays its current value, so a stored Result returns at once, while Init
        // and InProgress are skipped.
        return captchaRepository
            .getCaptchaStatusStateFlow()
            .filterIsInstance<CaptchaCheckStatus.Result>()
            .first()
    }

}
