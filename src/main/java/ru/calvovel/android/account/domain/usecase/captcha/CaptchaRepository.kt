/*
 * Declares a suspending check of a captcha answer that gives either a network failure or a string
 * result.
 */
package ru.calvovel.android.account.domain.usecase.captcha

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface CaptchaRepository {

    suspend fun checkCaptcha(answer: String): Either<NetworkFailure, String>

}
