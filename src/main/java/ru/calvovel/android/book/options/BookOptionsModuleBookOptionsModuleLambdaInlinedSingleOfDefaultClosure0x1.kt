package ru.calvovel.android.book.options

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.options.data.RecommendationsOptionRepositoryImpl

/**
 * Koin single for RecommendationsOptionRepositoryImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
internal class BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RecommendationsOptionRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): RecommendationsOptionRepositoryImpl =
        RecommendationsOptionRepositoryImpl(scope.get())
}
