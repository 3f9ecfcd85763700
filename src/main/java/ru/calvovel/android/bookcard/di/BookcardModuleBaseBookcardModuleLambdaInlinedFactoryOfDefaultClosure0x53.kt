/*
 * Builds AuthorBlockAnalyticsImpl from two person-click scenarios and one person-follow use case.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.analytics.AuthorBlockAnalyticsImpl

/**
 * Фабрика создания объекта AuthorBlockAnalyticsImpl.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x53 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The three event senders are fetched in the order written, each by its parameter type, and
     * the first missing definition aborts construction.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AuthorBlockAnalyticsImpl(
        sendPersonClickEventScenario = scope.get(),
        sendPersonFollowClickEventScenario = scope.get(),
        sendPersonFollowClickEventUseCase = scope.get()
    )
}
