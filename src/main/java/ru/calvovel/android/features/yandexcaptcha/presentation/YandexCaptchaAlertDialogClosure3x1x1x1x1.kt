/*
 * Function object that dismisses the YandexCaptchaAlertDialog given as its bound receiver; every
 * other constructor argument is ignored.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation


class YandexCaptchaAlertDialogClosure3x1x1x1x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver

    override fun invoke() {
        (receiver as YandexCaptchaAlertDialog).dismiss()
    }
}
