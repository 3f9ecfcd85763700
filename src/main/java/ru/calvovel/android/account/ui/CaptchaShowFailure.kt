/*
 * Separates client-creation failures from action-execution failures, each keeping its cause.
 */
package ru.calvovel.android.account.ui

sealed class CaptchaShowFailure {
    data class InitFailure(val throwable: Throwable): CaptchaShowFailure()

    data class ExecuteFailure(val throwable: Throwable): CaptchaShowFailure()
}
