/*
 * Carries out attach-library effects and sends any resulting messages back through the dispatch
 * callback. Unhandled cases go to a notifier. Merge acceptance runs the login scenario with
 * library-merge settings and maps its Either result to a success or failure message. Attaching
 * first checks that login and password are non-empty, then reads the current user. A non-auto user
 * gets a plain attach message, while an auto user gets a loading message followed by the merge
 * result.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either

class AttachLibraryEffectHandlerImpl(
    private val accountProvider: AccountProvider,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
) : AttachLibraryEffectHandler {

    override suspend fun invoke(
        effect: AttachLibraryEffect,
        dispatch: suspend (AttachLibraryMsg) -> Unit,
    ) {
        when (effect) {
            is AttachLibraryEffect.UnhandledCase -> {
                notifyUnhandledCaseUseCase(effect.state, effect.msg)
            }
            is AttachLibraryEffect.AcceptMergeLibraryUser -> {
                val result = acceptMergeLibraryUser(effect.login, effect.password)
                // When the scenario returns null, nothing is dispatched for this effect.
                result?.also { dispatch(it) }
            }
            is AttachLibraryEffect.AttachLibrary -> {
                attachLibrary(effect.login, effect.password, dispatch)
            }
        }
    }

    private suspend fun acceptMergeLibraryUser(
        login: String,
        password: String
    ): AttachLibraryDomainMsg? {
        // Always passes isAutoUser as false and the Profile source, whatever kind of user is
        // currently signed in.
        val result = authUsingLoginScenario(
            login = login,
            password = password,
            isAutoUser = false,
            sourceInternal = SourceInternal.Profile,
            sendAuthAnalytic = true,
            mergeType = MergeType.LIBRARY_MERGE
        )
        return when (result) {
            is Either.Left -> AttachLibraryDomainMsg.MergeLibraryUserResult.Failure(result.value)
            is Either.Right -> AttachLibraryDomainMsg.MergeLibraryUserResult.Success(result.value)
            // A null scenario result produces no message; both callers then skip dispatching.
            null -> null
        }
    }

    private suspend fun attachLibrary(
        login: String,
        password: String,
        dispatch: suspend (AttachLibraryMsg) -> Unit
    ) {
        val failureType = when {
            // Login is checked first, so if both fields are empty only EmptyLogin is reported;
            // whitespace-only values pass this check.
            login.isEmpty() -> AttachLibraryFailureType.EmptyLogin
            password.isEmpty() -> AttachLibraryFailureType.EmptyPassword
            else -> null
        }
        failureType
            ?.also { type ->
                dispatch(
                    AttachLibraryDomainMsg.ShowAttachLibraryError(
                        AttachLibraryState.Failure.AttachLibraryFailure(type)
                    )
                )
                // Non-local return from attachLibrary through the inline also lambda, so a
                // validation error stops before the user lookup.
                return
            }
        // With no current user the effect ends quietly and dispatches nothing.
        val user = accountProvider.user ?: return
        if (!user.isAutoUser()) {
            dispatch(AttachLibraryDomainMsg.AttachLibrary(login))
        } else {
            // Sent before the suspending merge call, so the loading message always comes before
            // the merge result.
            dispatch(AttachLibraryDomainMsg.ShowLoadingDialog)
            acceptMergeLibraryUser(login, password)?.also { dispatch(it) }
        }
    }
}
