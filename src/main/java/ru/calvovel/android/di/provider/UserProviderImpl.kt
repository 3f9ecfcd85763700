/*
 * Gives read access to the current user and their auth credentials, backed by AccountManager and a
 * credentials use case.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.providers.user.UserProvider

class UserProviderImpl(
    private val accountManager: AccountManager,
    private val getUserAuthCredentialsUseCase: GetUserCredentialsUseCase
) : UserProvider {
    /**
     * This is a synchronous read that returns null when AccountManager holds no user.
     */
    override fun getUser(): User? = accountManager.user

    /**
     * This suspends while the use case resolves the credentials and may return null.
     */
    override suspend fun getUserCredentials(): UserAuthCredentials? = getUserAuthCredentialsUseCase()
}
