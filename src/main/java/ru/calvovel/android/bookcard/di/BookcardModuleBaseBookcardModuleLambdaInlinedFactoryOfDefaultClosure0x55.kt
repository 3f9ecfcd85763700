/*
 * Creates a ContentBasedSimilarBooksCreator from a ResourceProvider and an
 * IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase, both looked up in the given Koin scope
 * without a qualifier or parameters.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.ContentBasedSimilarBooksCreator
import ru.calvovel.android.bookcard.domain.usecase.IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x55 : (Scope, ParametersHolder) -> Any {
    /**
     * Kotlin evaluates arguments in source order, so ResourceProvider is resolved first. If either
     * lookup finds no definition, get throws and no creator is returned.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        ContentBasedSimilarBooksCreator(
            Scope.get(
                clazz = ResourceProvider::class,
                qualifier = null,
                parameters = null
            ),
            isContentBasedSimilarArtsSliderEnabledUseCase = Scope.get(
                clazz = IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase::class,
                qualifier = null,
                parameters = null
            ),
        )
}
