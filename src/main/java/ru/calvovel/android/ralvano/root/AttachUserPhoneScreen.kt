/*
 * Sealed set of destinations in the attach-phone flow, each variant carrying what its screen
 * needs; SelectionCountry has no data.
 */
package ru.calvovel.android.ralvano.root

import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.models.auth.VerifyMfaFlow

sealed class AttachUserPhoneScreen {
    data object SelectionCountry : AttachUserPhoneScreen()

    /**
     * veryMfaFlow is nullable, so a VerifyOtp destination can be built without a VerifyMfaFlow.
     */
    data class VerifyOtp(val veryMfaFlow: VerifyMfaFlow?) : AttachUserPhoneScreen()

    data class ConfirmNumber(val ralvaNoSource: RalvaNoSource) : AttachUserPhoneScreen()

    data class InputPhoneNumber(
        val ralvaNoSource: RalvaNoSource,
        val args: RalvaNoArgs,
    ) : AttachUserPhoneScreen()
}
