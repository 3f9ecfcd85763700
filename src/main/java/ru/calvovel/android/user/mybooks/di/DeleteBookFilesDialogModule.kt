package ru.calvovel.android.user.mybooks.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteBookFilesDialogViewModel

val deleteBookFilesDialogModule: Module = module {
    // Registered as a factory, so each request builds a new instance. The book id and audio flag
    // are passed to deleteBookFile, not to the constructor.
    factory {
        DeleteBookFilesDialogViewModel(
            downloadManager = get(),
            coroutineDispatcherProvider = get(),
            stopAudioBookUseCase = get(),
            logger = get(),
        )
    }
}
