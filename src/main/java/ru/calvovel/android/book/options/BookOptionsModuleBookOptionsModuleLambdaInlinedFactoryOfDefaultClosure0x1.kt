package ru.calvovel.android.book.options

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.options.domain.ExcludeRecommendationArtUseCase

/**
 * Koin factory for ExcludeRecommendationArtUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
internal class BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ExcludeRecommendationArtUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ExcludeRecommendationArtUseCase =
        ExcludeRecommendationArtUseCase(scope.get(), scope.get())
}
