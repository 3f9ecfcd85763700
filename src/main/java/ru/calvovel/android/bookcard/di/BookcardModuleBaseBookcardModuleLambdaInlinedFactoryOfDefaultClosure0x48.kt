/*
 * Builds ActivatePromotionUseCase from the book promotion package out of an order repository and
 * an art list foundation repository.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase

/**
 * Фабрика создания объекта ActivatePromotionUseCase.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x48 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Both repositories are resolved from the same scope passed in, each by the type of its
     * constructor parameter.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = ActivatePromotionUseCase(
        orderRepository = scope.get(),
        artListFoundationRepository = scope.get()
    )
}
