/*
 * Declares storage for user auth credentials as suspend update, read and clear calls, plus a
 * deprecated synchronous cache read and a separate password update.
 */
package ru.calvovel.android.account.domain.credentials

import ru.calvovel.android.core.models.UserAuthCredentials

interface UserCredentialsRepository {

    suspend fun updatePassword(password: String)
    suspend fun updateUserAuthCredentials(authCredentials: UserAuthCredentials)
    suspend fun getUserAuthCredentials(): UserAuthCredentials?

    @Deprecated("Используйте suspend метод", ReplaceWith("getAuthCredentials()"))
    fun getUserAuthCredentialsCache() : UserAuthCredentials?

    suspend fun clearUserAuthCredentials()

}
