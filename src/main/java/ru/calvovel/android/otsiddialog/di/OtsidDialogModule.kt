package ru.calvovel.android.otsiddialog.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.otsiddialog.domain.OtsidDialogDependencyProvider
import ru.calvovel.android.otsiddialog.presentation.OtsidDialogViewModel

val otsidDialogModule: Module = module {
    // The redirect object must be passed as the first view-model parameter; params.get() resolves
    // it by type, so calling without it fails at resolution.
    viewModel { params ->
        val dependencyProvider: OtsidDialogDependencyProvider = get()
        OtsidDialogViewModel(
            redirectObject = params.get(),
            redirectObjectFlow = dependencyProvider.redirectObjectFlow,
            dispatcherProvider = get(),
            dialogsRepository = get(),
            redirect = dependencyProvider::redirect,
            clearRedirectObject = dependencyProvider::clearRedirectObject,
        )
    }
}
