/*
 * Creates a BookHelperWrapper for Koin from the scope's SetBookClosedUseCase and ignores lookup
 * parameters.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

class BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> BookHelperWrapper {
    /**
     * The use case is fetched on each call, giving whatever its own definition yields.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BookHelperWrapper =
        BookHelperWrapper(setBookClosedUseCase = scope.get<SetBookClosedUseCase>())
}
