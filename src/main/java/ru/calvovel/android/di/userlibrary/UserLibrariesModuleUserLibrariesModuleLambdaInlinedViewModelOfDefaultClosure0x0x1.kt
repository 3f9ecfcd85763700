/*
 * Builds UserLibrariesViewModel as a Koin definition of shape (Scope, ParametersHolder) ->
 * ViewModel, resolving six collaborators from the scope in the order listed and passing them by
 * name; call parameters are ignored.
 */
package ru.calvovel.android.di.userlibrary

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryUseCase
import ru.calvovel.android.ui.fragments.viewmodels.UserLibrariesViewModel

class UserLibrariesModuleUserLibrariesModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // A missing definition makes scope.get throw, so construction ends before the view model
        // exists.
        val authProvider = scope.get<AuthProvider>()
        val accountProvider = scope.get<AccountProvider>()
        // DeleteUserFromLibraryUseCase is a factory in userLibrariesModule, so each view model
        // gets its own instance; the other five types have no definition in that module and must
        // be supplied by other modules loaded into the same container.
        val deleteUserFromLibraryUseCase = scope.get<DeleteUserFromLibraryUseCase>()
        val refreshUserScenario = scope.get<RefreshUserScenario>()
        val snackbarDependencyProvider = scope.get<SnackbarDependencyProvider>()
        val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        return UserLibrariesViewModel(
            authProvider = authProvider,
            accountProvider = accountProvider,
            deleteUserFromLibraryUseCase = deleteUserFromLibraryUseCase,
            refreshUserScenario = refreshUserScenario,
            snackbarDependencyProvider = snackbarDependencyProvider,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }
}
