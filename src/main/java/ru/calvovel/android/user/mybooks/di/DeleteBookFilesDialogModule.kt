package ru.calvovel.android.user.mybooks.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val deleteBookFilesDialogModule: Module = module {
    // Registered as a factory, so each request builds a new instance. The caller must pass the
    // book id as a Long parameter.
    factory { parametersOf ->
        DeleteBookFilesDialogViewModel(
            removeUiUseCase = get(),
            bookFoundation = get(named(DiConstants.LOCAL_BOOK_FOUNDATION_DATA_SOURCE_MY_BOOKS)),
            navigator = get(),
            shelvesManager = get(),
            bookId = parametersOf.get<Long>(),
            myBooksAnalytic = get(),
            getArtsInfoUseCase = get(),
            coroutineDispatcherProvider = get(),
            getBookListErrorsUseCase = get(),
        )
    }

    factory { RemoveUIUseCase(get()) }
}
