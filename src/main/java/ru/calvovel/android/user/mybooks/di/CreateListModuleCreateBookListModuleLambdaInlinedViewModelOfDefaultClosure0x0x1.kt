/*
 * Builds a CreateBookListViewModel for Koin by resolving all five constructor dependencies from
 * the scope the definition runs in. The ParametersHolder argument is never read, so values passed
 * at injection time have no effect.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create.CreateBookListViewModel

class CreateListModuleCreateBookListModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, CreateBookListViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CreateBookListViewModel {
        // Each scope.get throws if Koin finds no definition for that type from this scope, so
        // every dependency must be registered in a loaded module.
        return CreateBookListViewModel(
            appNavigator = scope.get<AppNavigator>(),
            bookShelvesManager = scope.get<BookShelvesManager>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            myBooksAnalytic = scope.get<MyBooksAnalytic>(),
            updateMyBooksCountUseCase = scope.get<UpdateMyBooksCountUseCase>()
        )
    }
}
