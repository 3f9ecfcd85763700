/*
 * Ways that detaching a social network can fail; only Other carries a message.
 */
package ru.calvovel.android.account.managers

sealed class SocNetDetachFailure {
    data object SingleSocNet : SocNetDetachFailure()
    data object NetworkConnectionFailure : SocNetDetachFailure()
    data class Other(val message: String) : SocNetDetachFailure()
}
