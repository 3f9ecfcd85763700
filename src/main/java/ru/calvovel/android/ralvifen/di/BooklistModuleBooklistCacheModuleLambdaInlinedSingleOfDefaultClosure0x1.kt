package ru.calvovel.android.ralvifen.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksCachedDataSource

class BooklistModuleBooklistCacheModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> MyBooksCachedDataSource {
    /**
     * Registered with single, so these eight dependencies are resolved once and the instance is
     * reused everywhere.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MyBooksCachedDataSource =
        MyBooksCachedDataSource(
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
