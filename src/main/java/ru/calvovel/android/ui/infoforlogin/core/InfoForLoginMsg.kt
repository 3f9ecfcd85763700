/*
 * Messages the reducer consumes: user actions, load and init signals, and socnet attach or detach
 * requests that carry the network. Several objects override toString with an "InfoForLoginMsg."
 * prefix. ChangePassword, OnBackClicked, ResetPin and GetPinCode keep the data object default,
 * which is the bare name.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.account.socnet.SocNet

sealed class InfoForLoginMsg {
    data object LoadData : InfoForLoginMsg() {
        override fun toString(): String {
            return "InfoForLoginMsg.LoadData"
        }
    }
    data object StartRalvaNo : InfoForLoginMsg() {
        override fun toString(): String {
            return "InfoForLoginMsg.StartRalvaNo"
        }
    }
    data object ChangePassword : InfoForLoginMsg()
    data object StartAttachMail : InfoForLoginMsg() {
        override fun toString(): String {
            return "InfoForLoginMsg.StartAttachMail"
        }
    }
    data object OnInfoClicked : InfoForLoginMsg() {
        override fun toString(): String {
            return "InfoForLoginMsg.OnInfoClicked"
        }
    }

    data object Init : InfoForLoginMsg() {
        override fun toString(): String {
            return "InfoForLoginMsg.Init"
        }
    }

    /**
     * Both socnet messages carry only the target network, and the reducer pairs it with the
     * current socnet list of the Progress state.
     */
    data class AttachSocNet(val socnet: SocNet) : InfoForLoginMsg()
    data class DetachSocNet(val socnet: SocNet) : InfoForLoginMsg()
    data object OnBackClicked : InfoForLoginMsg()
    data object ResetPin : InfoForLoginMsg()
    data object GetPinCode : InfoForLoginMsg()

}
