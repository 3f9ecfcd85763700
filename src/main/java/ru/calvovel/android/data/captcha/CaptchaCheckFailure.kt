/*
 * The ways a captcha check can fail: a wrapped network failure, or a single validation failure
 * that carries no data.
 */
package ru.calvovel.android.data.captcha

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class CaptchaCheckFailure {
    data class Network(val failure: NetworkFailure) : CaptchaCheckFailure()

    object ValidationFailure : CaptchaCheckFailure()
}
