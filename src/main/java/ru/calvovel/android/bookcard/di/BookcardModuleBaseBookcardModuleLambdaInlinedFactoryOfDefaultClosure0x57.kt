/*
 * Builds an IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase backed by the RemoteConfig
 * resolved from the given scope. This is the same use case type that the
 * ContentBasedSimilarBooksCreator factory in this package asks the scope for.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.usecase.IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x57 : (Scope, ParametersHolder) -> Any {
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase(
            Scope.get(
                clazz = RemoteConfig::class,
                qualifier = null,
                parameters = null
            ),
        )
}
