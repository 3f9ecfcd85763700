/*
 * Reads a saved login and password, or a CredentialManagerFailure, and stores a new pair.
 */
package ru.calvovel.android.authorization.domain

import ru.calvovel.android.core.utils.Either

interface CredentialManagerRepository {
    suspend fun getCredential(): Either<CredentialManagerFailure, PasswordCreds>
    suspend fun saveCredential(login: String, password: String)
}
