/*
 * Builds IsPromoNextBookActiveUseCase, a class from the book promotion package, from remote
 * config, app configuration and an A/B test service.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase

/**
 * Фабрика создания объекта IsPromoNextBookActiveUseCase.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x47 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The three gets resolve left to right by parameter type, and the first one that finds no
     * definition throws, so the use case is never built half-wired.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = IsPromoNextBookActiveUseCase(
        remoteConfig = scope.get() ,
        appConfiguration = scope.get() ,
        abTestService = scope.get()
    )
}
