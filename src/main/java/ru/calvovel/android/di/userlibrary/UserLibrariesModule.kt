/*
 * Registers the user-libraries view model and the use case it needs; the use case is a factory, so
 * every lookup creates a new instance.
 */
package ru.calvovel.android.di.userlibrary

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryUseCase
import ru.calvovel.android.ui.fragments.viewmodels.UserLibrariesViewModel

fun userLibrariesModule(): Module = module {
    viewModelOf(::UserLibrariesViewModel)
    factoryOf(::DeleteUserFromLibraryUseCase)
}
