package ru.calvovel.android.user.mybooks.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val deleteAllBooksFilesDialogModule: Module = module {
    // The ids come from the first injection parameter, so callers must pass them when requesting
    // this view model.
    viewModel { parametersOf ->
        DeleteAllBooksFilesDialogViewModel(
            ids = parametersOf.get(),
            navigator = get(),
            shelvesManager = get(),
            myBooksBooksRepository = get(),
            getArtsInfoUseCase = get(),
            coroutineDispatcherProvider = get(),
            getBookListErrorsUseCase = get(),
            myBooksAnalytic = get()
        )
    }
}
