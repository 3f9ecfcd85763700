/*
 * Closed set of steps in the mail attachment flow, which attachMailHostContent passes on to
 * ShowScreen.
 */
package ru.calvovel.android.attachmail.root

import ru.calvovel.android.core.models.auth.VerifyMfaFlow

sealed class AttachUserMailScreen {
    object InputMail : AttachUserMailScreen()

    /**
     * The only step carrying data, and its flow may be null.
     */
    data class VerifyOtp(val verifyMfaFlow: VerifyMfaFlow?) : AttachUserMailScreen()

    object ConfirmMail : AttachUserMailScreen()

    object EditMail : AttachUserMailScreen()
}
