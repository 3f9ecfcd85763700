package ru.calvovel.android.features.yandexcaptcha.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A no-argument function reference bound to a dialog instance.
 */
class YandexCaptchaAlertDialogClosure3x1x1x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    /**
     * The bound receiver must be a YandexCaptchaAlertDialog, or the cast throws.
     */
    override fun invoke() {
        (receiver as YandexCaptchaAlertDialog).dismiss()
    }
}
