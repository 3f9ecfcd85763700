/*
 * Ways that attaching a social network account can fail; only Other carries a free-form message.
 */
package ru.calvovel.android.account.managers

sealed class SocNetAttachFailure {
    data object LoginError : SocNetAttachFailure()
    data object NetworkConnectionFailure : SocNetAttachFailure()
    data object SocNetAlreadyAttached : SocNetAttachFailure()
    data class Other(val message: String) : SocNetAttachFailure()
}
