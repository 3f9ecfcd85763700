package ru.calvovel.android.authorslist.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.authorslist.ui.AuthorsListViewModel

/** The list of a book's authors. */
// The module's declarations (u index 8; the view model is DefinitionDispatcher8(3)).
val authorsListModule: Module = module {
    factory(definition = AuthorsListModuleAuthorsListModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // Parameter 0 = the id the list is for, a Long.
    factory { params -> AuthorsListViewModel(params.elementAt<Long>(0, Long::class), get(), get(), get()) }
}
