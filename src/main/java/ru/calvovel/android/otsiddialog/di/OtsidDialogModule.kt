package ru.calvovel.android.otsiddialog.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.otsiddialog.presentation.OtsidRedirectViewModel

val otsidDialogModule: Module = module {
    // The dialog args must be passed as the first view-model parameter; params.get() resolves
    // them by type, so calling without them fails at resolution.
    viewModel { params ->
        OtsidRedirectViewModel(
            args = params.get(),
            getAccountInfoUseCase = get(),
            otsidRedirectDependencyProvider = get(),
            authUsingOnetimeSidScenario = get(),
            dispatcherProvider = get(),
            redirectStatusHolder = get(),
        )
    }
}
