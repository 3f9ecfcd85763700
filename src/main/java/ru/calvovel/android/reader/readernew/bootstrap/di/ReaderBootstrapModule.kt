/*
 * Registers with Koin how to build ReaderBootstrapViewModel. isPreviewMode comes from the
 * parameters given where the view model is requested, and every other constructor argument is
 * resolved from the Koin graph with get().
 */
package ru.calvovel.android.reader.readernew.bootstrap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBootstrapViewModel

fun readerBootstrapModule(): Module = module {
    // The preview flag must be passed as the first injection parameter and must be a Boolean, for
    // example parametersOf(true).
    viewModel { (isPreviewMode: Boolean) ->
        ReaderBootstrapViewModel(
            readingProgressProvider = get(),
            getLcsReaderNavigateUseCase = get(),
            checkBookVersionUseCase = get(),
            isPreviewMode = isPreviewMode,
            networkConnectivityMonitor = get(),
            preferenceWrapper = get(),
            myBooksRepository = get(),
            mybooksSynchronizationUseCase = get(),
            checkBlockingReaderOpeningUseCase = get(),
            downloadBookEncryptedFilesForResourceIdUseCase = get(),
            syncResourceDataUseCase = get(),
            isTestModeUseCase = get(),
            analyticsSender = get(),
            myBookBackgroundDownloadController = get(),
        )
    }
}
