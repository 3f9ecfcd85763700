/*
 * Logs in again with a login and password by delegating to AuthUsingLoginScenario, carrying over
 * whether the current user is an auto user. The suspend invoke is the main path. invokeWithDefault
 * launches it in userAccountScope for callers that cannot suspend, with SourceInternal.Unknown as
 * the source.
 */
package ru.calvovel.android.auth.domain.toplevel

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal

class ReloginWithPasswordScenario(
    private val getUserUseCase: GetUserUseCase,
    private val userAccountScope: UserAccountScope,
    private val authUsingLoginScenario: AuthUsingLoginScenario
){

    suspend operator fun invoke(
        login: String,
        password: String,
        sourceInternal: SourceInternal
    ) {
        // With no current user the flag falls back to false, so the login runs as a regular one.
        val isAutoUser = getUserUseCase()?.isAutoUser ?: false

        // The login string is passed as the email argument, and onWebWidget is always false on
        // this path.
        authUsingLoginScenario(
            email = login,
            password = password,
            isAutoUser = isAutoUser,
            onWebWidget = false,
            sourceInternal = sourceInternal)
    }

    @Deprecated(
        "Используйте invoke, этот метод создан исключительно для джавы",
        ReplaceWith("invoke(login, password, isAutoUser, sourceInternal)")
    )
    fun invokeWithDefault(
        login: String,
        password: String
    ) {
        // Fire-and-forget: this method returns before the login finishes, and the caller gets no
        // result.
        userAccountScope.launch {
            invoke(
                login = login,
                password = password,
                sourceInternal = SourceInternal.Unknown
            )
        }
    }
}
