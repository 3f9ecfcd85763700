package ru.calvovel.android.book.options

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.usecases.SubscribingToDoNotRecommendBookEventUseCase

/**
 * Koin factory for SubscribingToDoNotRecommendBookEventUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SubscribingToDoNotRecommendBookEventUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribingToDoNotRecommendBookEventUseCase =
        SubscribingToDoNotRecommendBookEventUseCase(scope.get())
}
