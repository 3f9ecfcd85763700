/*
 * Answers account queries for other modules. The session id comes from AuthSidHolder first, with
 * stored credentials as a fallback, and the user checks read the user from RequiredGetUserUseCase,
 * giving fixed answers when there is none.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.data.AuthSidHolder
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.User

internal class AccountProviderImpl(
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val authSidHolder: AuthSidHolder,
    private val getUserAuthCredentialsUseCase: GetUserCredentialsUseCase
) : AccountProvider {
    override fun getSid(): String? {
        // forceInvoke runs only when the holder has no sid; null credentials give a null sid.
        return authSidHolder.getAuthSid() ?: getUserAuthCredentialsUseCase.forceInvoke()?.sid
    }

    override fun getUser(): User? = requiredGetUserUseCase()

    /**
     * With no user, the answer is "auto user" but "not a library user".
     */
    override fun isAutoUser(): Boolean = getUser()?.isAutoUser() ?: true

    override fun isLibraryUser(): Boolean = getUser()?.isLibraryUser() ?: false
}
