/*
 * Groups the two ways the captcha flow can fail: showing the challenge, or checking its answer.
 */
package ru.calvovel.android.account.domain.usecase.captcha

import ru.calvovel.android.account.ui.CaptchaShowFailure
import ru.calvovel.android.data.captcha.CaptchaCheckFailure

internal sealed class CaptchaFailure {

    data class Check(
        val failure: CaptchaCheckFailure
    ) : CaptchaFailure()

    data class Show(
        val failure: CaptchaShowFailure
    ) : CaptchaFailure()

}
