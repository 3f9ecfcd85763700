/*
 * Shows the current account's libraries and lets the user check out of one. On creation the view
 * model registers itself as an auth delegate and loads libraries on the IO dispatcher, setting
 * Empty or Content from the account's user. Login, and logout with a null user, trigger the same
 * reload. A confirmed check-out sets Loading, calls the delete use case, shows a snackbar on
 * failure or refreshes the user on success, and then reloads in both cases. The delegate
 * registration is removed in onCleared.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.LibraryDomain
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryFailure
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryUseCase

class UserLibrariesViewModel internal constructor(
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    private val deleteUserFromLibraryUseCase: DeleteUserFromLibraryUseCase,
    private val refreshUserScenario: RefreshUserScenario,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<UserLibrariesViewModel.State>(), UserAuthDelegate {

    sealed interface State: UIState {
        data object Initial : State
        data object Loading : State
        data object Empty : State
        data class Content(
            val items: List<LibraryDomain>
        ) : State
    }

    /**
     * This registration is undone in onCleared, so the delegate is attached only while the view
     * model is alive.
     */
    init {
        authProvider.addDelegate(this)
        launch(coroutineDispatcherProvider.io()) { loadLibraries() }
    }

    /**
     * A null user and a user with no libraries both give Empty; a user with two libraries gives
     * Content with those two.
     */
    private suspend fun loadLibraries() {
        val user = accountProvider.getUser()
        val libraries = user?.libraries.orEmpty()
        if (libraries.isEmpty()) {
            setState(State.Empty)
        } else {
            setState(State.Content(libraries))
        }
    }

    override fun userDidLogin() {
        launch(coroutineDispatcherProvider.io()) { loadLibraries() }
    }

    /**
     * The coroutine always starts, but it reloads only when loginUser is null; otherwise the state
     * is left unchanged.
     */
    override fun userDidLogout(loginUser: User?) {
        launch(coroutineDispatcherProvider.io()) {
            if (loginUser == null) {
                loadLibraries()
            }
        }
    }

    override fun createInitialState(): State = State.Initial

    /**
     * Login failures leave the current state untouched.
     */
    override fun didFailToLogin(login: String, errorCode: Int, reason: String) { }

    override fun onCleared() {
        super.onCleared()
        authProvider.removeDelegate(this)
    }

    fun onUserLibraryCheckOutConfirmed(puid: Int) {
        launch(coroutineDispatcherProvider.io()) {
            // Loading replaces the list for the whole request, so the reload at the end is what
            // leaves this state.
            setState(State.Loading)
            when (val result = deleteUserFromLibraryUseCase(puid)) {
                is Either.Left -> {
                    val failure = result.value
                    // As an expression, this when must cover every failure case, so a new failure
                    // type needs its own branch and message here.
                    val errorMessage = when (failure) {
                        DeleteUserFromLibraryFailure.WrongPuid -> R.string.library_wrong_puid_error
                        DeleteUserFromLibraryFailure.NoConnection -> R.string.catalit_failed_connection
                        DeleteUserFromLibraryFailure.Unknown -> R.string.signup_pin_login_error_unknown
                    }
                    snackbarDependencyProvider.showMessage(errorMessage)
                }
                is Either.Right -> {
                    // The refresh is awaited before the reload below, so the reload reads the user
                    // only after the refresh has finished.
                    refreshUserScenario.invoke()
                }
            }
            // This runs after both branches. After a failure it rebuilds Empty or Content from the
            // user as it was, replacing Loading.
            loadLibraries()
        }
    }
}
