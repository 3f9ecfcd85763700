/*
 * Carries the user's captcha answer into a repository check call.
 */
package ru.calvovel.android.shared.captcha.domain.models

public data class CaptchaCheckInfo(
    val answer: String,
)
