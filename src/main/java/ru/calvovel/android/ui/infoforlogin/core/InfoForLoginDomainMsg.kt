/*
 * Defines the domain-side messages of the info-for-login screen, each a subtype of InfoForLoginMsg
 * that carries the outcome of one operation: user loading, pin code fetching, or attaching or
 * detaching a social network. Every outcome is either a success payload or a typed failure, and
 * attaching can also be cancelled. The classes are sealed, so a `when` over them can be
 * exhaustive.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.account.managers.SocNetAttachFailure
import ru.calvovel.android.account.managers.SocNetDetachFailure
import ru.calvovel.android.core.models.User
import ru.calvovel.android.ui.infoforlogin.presentation.SocnetItem

sealed class InfoForLoginDomainMsg : InfoForLoginMsg() {

    /**
     * Результат загрузки пользователя
     */
    data class UserResult(
        val user: User?,
        val socnetList: List<SocnetItem>,
        val isLibLoginVisible: Boolean,
        val isSocialsVisible: Boolean
    ) : InfoForLoginDomainMsg() {

        /**
         * The fixed string replaces the data-class default, so logging this message never prints
         * the user or the social list.
         */
        override fun toString(): String {
            return "InfoForLoginDomainMsg.UserResult"
        }
    }

    /**
     * Результат загрузки пин-кода
     */
    sealed class GetPinCodeResult : InfoForLoginDomainMsg() {
        data class Success(val code: String) : GetPinCodeResult()
        /**
         * Wraps the state's own failure type, so it can be put into state without mapping.
         */
        data class Failure(val failure: InfoForLoginState.Failure.PinCodeFailure) : GetPinCodeResult()
    }

    data class UnRegUser(val user: User?) : InfoForLoginDomainMsg()


    /**
     * Результат привязки соцсети: список соцсетей при успехе, причина при ошибке или отмена.
     */
    sealed class SocialAttachResult : InfoForLoginDomainMsg() {
        data class Success(val socials: List<SocnetItem>) : SocialAttachResult()
        data class Failure(val failure: SocNetAttachFailure) : SocialAttachResult()
        /**
         * A payload-free object, kept apart from Failure so that a cancellation carries no error
         * reason.
         */
        data object Cancelled : SocialAttachResult()
    }

    /**
     * Результат отвязки соцсети.
     *
     * В случае ошибки передаем причину.
     */
    sealed class SocialDetachResult : InfoForLoginDomainMsg() {
        /**
         * Unlike attaching, detaching has no Cancelled case, only success or failure.
         */
        data class Success(val socials: List<SocnetItem>) : SocialDetachResult()
        data class Failure(val failure: SocNetDetachFailure) : SocialDetachResult()
    }
}
