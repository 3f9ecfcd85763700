/*
 * Defines what the login-info screen can be in: None, Terminal, or Progress. Progress carries the
 * loaded user, the flags that show each section, the social network items, the entered credentials
 * and the current step. Failures are reported only through the WaitingActions step.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.account.managers.SocNetAttachFailure
import ru.calvovel.android.account.managers.SocNetDetachFailure
import ru.calvovel.android.core.models.User
import ru.calvovel.android.ui.infoforlogin.presentation.SocnetItem

sealed class InfoForLoginState {
    data object None : InfoForLoginState()
    data object Terminal : InfoForLoginState()
    /**
     * The defaults give a fresh screen: waiting with no failure, no user, both sections hidden, no
     * items and empty inputs.
     */
    data class Progress(
        val step: Step = Step.WaitingActions(null),
        val user: User? = null,
        val isLibLoginVisible: Boolean = false,
        val isSocialsVisible: Boolean = false,
        val socnetList: List<SocnetItem> = emptyList(),
        val biblioPassword: String = "",
        val biblioLogin: String = "",
        val pinCode: String = "",
        val uuid: String = ""
    ) : InfoForLoginState() {

        sealed class Step {
            data object Loading : Step()
            /**
             * A null failure means the screen waits for input and shows no error.
             */
            data class WaitingActions(val failure: Failure?) : Step()
        }
    }

    sealed class Failure {
        data class DetachSocNetFailure(
            val failure: SocNetDetachFailure
        ) : Failure()

        data class AttachSocNetFailure(
            val failure: SocNetAttachFailure
        ) : Failure()

        /**
         * Holds a resource id for the message, not the text itself.
         */
        data class PinCodeFailure(
            val stringRes: Int
        ) : Failure()
    }
}
