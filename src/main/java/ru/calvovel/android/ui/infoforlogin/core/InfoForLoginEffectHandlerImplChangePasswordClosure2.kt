/*
 * Decides which auth flow a password change starts from the user's mail confirmation, then opens
 * it through the handler's navigator. An unconfirmed mail or a null user gives the plain
 * ChangePassword state. The prefilled identifier is the e-mail when it is non-empty, otherwise the
 * login.
 */
package ru.calvovel.android.ui.infoforlogin.core

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs

internal class InfoForLoginEffectHandlerImplChangePasswordClosure2(
    private val handler: InfoForLoginEffectHandlerImpl,
    private val user: User?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null user skips the let block and reaches the elvis fallback, so ChangePassword is
        // also the default state.
        val state = user?.let { user ->
            if (user.isMailConfirmed) {
                AuthDefaultState.ChangePasswordByMail
            } else {
                AuthDefaultState.ChangePassword
            }
        } ?: AuthDefaultState.ChangePassword

        handler.appNavigator.startAuth(
            StartAuthArgs(
                SourceInternal.Profile,
                // Falls back to the login when the e-mail is missing or empty
                user
                    ?.email
                    ?.takeIf { it.isNotEmpty() }
                    ?: user?.login,
                null,
                state,
                false
            )
        )
    }
}
