package ru.calvovel.android.ralvifen.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.BookListConverter

class BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> BookListConverter {
    /**
     * Nine constructor arguments, all resolved by type, so adding a parameter needs a matching
     * Koin definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BookListConverter =
        BookListConverter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
