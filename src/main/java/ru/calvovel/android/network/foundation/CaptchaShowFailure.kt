/*
 * Two failure kinds for showing a captcha, each keeping the throwable that caused it.
 */
package ru.calvovel.android.network.foundation

sealed class CaptchaShowFailure {
    data class InitFailure(
        val throwable: Throwable
    ) : CaptchaShowFailure()
    data class ExecuteFailure(
        val throwable: Throwable
    ) : CaptchaShowFailure()
}
