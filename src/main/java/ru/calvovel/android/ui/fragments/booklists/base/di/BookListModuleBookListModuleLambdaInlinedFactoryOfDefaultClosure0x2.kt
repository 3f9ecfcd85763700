/*
 * Builds a BiblioEventHandler for its Koin factory from three objects resolved in the given Scope,
 * passing the LibraryManager as biblioManager.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.ui.fragments.booklists.base.event.user.BiblioEventHandler

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> BiblioEventHandler {
    /**
     * The ParametersHolder is not read, so parameters supplied at lookup have no effect on the
     * handler built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BiblioEventHandler =
        BiblioEventHandler(
            biblioManager = scope.get<LibraryManager>(),
            bookViewHolderProvider = scope.get<BookViewHolderProvider>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
