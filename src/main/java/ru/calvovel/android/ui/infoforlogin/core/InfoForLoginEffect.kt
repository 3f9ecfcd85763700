/*
 * Lists the side effects that the screen logic can request; an effect handler runs them and
 * answers with messages. Several effects override toString to return only their name, so logging
 * them does not print the user or state they hold.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.User
import ru.calvovel.android.ui.infoforlogin.presentation.SocnetItem

sealed class InfoForLoginEffect {
    data object LoadData : InfoForLoginEffect() {
        override fun toString() = "InfoForLoginEffect.LoadData"
    }

    /**
     * isInvokedByUser defaults to false, so a start caused by a user action has to set it
     * explicitly.
     */
    data class StartRalvaNo(val user: User?, val isInvokedByUser: Boolean = false) : InfoForLoginEffect() {
        override fun toString() = "InfoForLoginEffect.StartRalvaNo"
    }

    data class StartAttachMail(val user: User?, val isInvokedByUser: Boolean = false) : InfoForLoginEffect() {
        override fun toString() = "InfoForLoginEffect.StartAttachMail"
    }

    data object GetPinCode : InfoForLoginEffect()

    data class AttachSocNet(
        val socNet: SocNet,
        val socials: List<SocnetItem>
    ) : InfoForLoginEffect()

    data class DetachSocNet(
        val socNet: SocNet,
        val socials: List<SocnetItem>
    ) : InfoForLoginEffect()

    data class ChangePassword(val user: User?) : InfoForLoginEffect() {
        override fun toString() = "InfoForLoginEffect.ChangePassword"
    }

    /**
     * Carries the state and message the reducer could not combine, as in its non-Progress
     * branches.
     */
    data class UnhandledCase(val state: InfoForLoginState, val msg: InfoForLoginMsg) : InfoForLoginEffect() {
        override fun toString() = "InfoForLoginEffect.UnhandledCase"
    }
}
