/*
 * Defines the store shared by the captcha use cases: a check call that returns a result, plus a
 * status state flow that can be read and written.
 */
package ru.calvovel.android.shared.captcha.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckInfo
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

public interface CaptchaRepository {
    public suspend fun captchaCheck(captchaCheckInfo: CaptchaCheckInfo): CaptchaCheckStatus.Result

    public fun getCaptchaStatusStateFlow(): StateFlow<CaptchaCheckStatus>

    public fun setNewCaptchaStatus(captchaCheckStatus: CaptchaCheckStatus)

}
