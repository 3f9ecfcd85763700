/*
 * The failure cases that a credential-manager lookup returns in place of saved password
 * credentials.
 */
package ru.calvovel.android.authorization.domain

sealed class CredentialManagerFailure {
    object NoCredential : CredentialManagerFailure()
    object NotSupported : CredentialManagerFailure()
    object Cancelled : CredentialManagerFailure()
    object Error : CredentialManagerFailure()
}
