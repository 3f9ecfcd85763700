package ru.calvovel.android.user.mybooks.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteAllBooksFilesDialogViewModel

val deleteAllBooksFilesDialogModule: Module = module {
    // Built per dialog; deletion of all downloaded files runs through the downloaded-books use case.
    viewModel {
        DeleteAllBooksFilesDialogViewModel(
            deleteDownloadedBooksUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
