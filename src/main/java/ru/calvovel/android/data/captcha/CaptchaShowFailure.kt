/*
 * Splits reCAPTCHA failures into client-setup and action-execution stages, each keeping its
 * throwable.
 */
package ru.calvovel.android.data.captcha

sealed class CaptchaShowFailure {
    data class InitFailure(val throwable: Throwable) : CaptchaShowFailure()
    data class ExecuteFailure(val throwable: Throwable) : CaptchaShowFailure()
}
