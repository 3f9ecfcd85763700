/*
 * Short names for the captcha client, its nullable provider, and the token check use case.
 */
package ru.calvovel.android.network.foundation.captcha

import ru.calvovel.android.network.foundation.utils.NetworkFailure

typealias CaptchaClient = SafetyNetClient

typealias CaptchaClientHolder = Factory<CaptchaClient?>

typealias CaptchaCheckUseCase = UseCase<String, NetworkFailure, String>
