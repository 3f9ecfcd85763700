/*
 * A suspend function type with the same signature as CaptchaScenario's invoke.
 */
package ru.calvovel.android.account.domain.usecase.captcha

import ru.calvovel.android.core.utils.Either

internal typealias RequestCaptcha = suspend () -> Either<CaptchaFailure, String>
