/*
 * Logs a user in again by login and password through AuthUsingLoginScenario, with auth analytics
 * off and the default merge type. If the user was an auto user and the data is wrong, autoreg is
 * reset. A launch wrapper lets non-suspending callers run it in userAccountScope.
 */
package ru.calvovel.android.authorization.domain.toplevel

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either

public class ReloginWithPasswordScenario(
    private val getUserUseCase: GetUserUseCase,
    private val userAccountScope: UserAccountScope,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val resetAutoregUseCase: ResetAutoregUseCase
) {
    public suspend operator fun invoke(login: String, password: String, sourceInternal: SourceInternal) {
        // This is read before the auth call, so the failure check uses the user as they were
        // before this attempt.
        val oldUserIsAutoUser = getUserUseCase()?.isAutoUser == true

        val isAutoUser = getUserUseCase()?.isAutoUser == true
        // A null result returns at once, and nothing is reset.
        when (val result = authUsingLoginScenario(
            login = login,
            password = password,
            isAutoUser = isAutoUser,
            sourceInternal = sourceInternal,
            sendAuthAnalytic = false,
            mergeType = MergeType.DEFAULT
        ) ?: return) {
            is Either.Left -> {
                val authFailure = result.value
                // For example, an auto user with wrong data resets autoreg, but a regular user or
                // any other failure does not.
                if (oldUserIsAutoUser && authFailure == AuthFailure.WrongAuthData) {
                    resetAutoregUseCase()
                }
            }

            is Either.Right -> return
        }
    }

    /**
     * Этот метод создан для вызова в Java файлах.
     */
    @Deprecated(
        message = "Используйте invoke, этот метод создан исключительно для джавы",
        replaceWith = ReplaceWith(
            expression = "invoke(login, password, isAutoUser, sourceInternal)"
        ),
    )
    /**
     * The call returns before login finishes, and the source is always Unknown.
     */
    public fun invokeWithDefault(login: String, password: String) {
        userAccountScope.launch { invoke(login, password, SourceInternal.Unknown) }
    }

}
