/*
 * Builds GetDownloadedBooksUseCase around the BookListManager found in the Koin scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.core.di.managers.BookListManager

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder,
        GetDownloadedBooksUseCase> {
    /**
     * Invoked by Koin each time the factory is resolved; the BookListManager lookup uses no
     * qualifier and no parameters, and throws if that type is undefined.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): GetDownloadedBooksUseCase = GetDownloadedBooksUseCase(
        bookListManager = scope.get<BookListManager>(
            qualifier = null,
            parameters = null,
        ),
    )
}
