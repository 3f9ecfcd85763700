/*
 * Describes phone input errors, each carrying a display text resource, with variants adding a
 * register-by-mail flag or a retry value.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Immutable

@Immutable
sealed interface TabAuthPhoneInputError {
    val textRes: Int

    data class Generic(
        override val textRes: Int,
    ) : TabAuthPhoneInputError

    /**
     * showRegisterByMailAction tells whether an action to register by mail should accompany this
     * error message.
     */
    data class WrongRegion(
        override val textRes: Int,
        val showRegisterByMailAction: Boolean,
    ) : TabAuthPhoneInputError

    data class TooManyRequests(val retryAfter: Int, override val textRes: Int) : TabAuthPhoneInputError

    data class CaptchaRequired(override val textRes: Int) : TabAuthPhoneInputError
}
