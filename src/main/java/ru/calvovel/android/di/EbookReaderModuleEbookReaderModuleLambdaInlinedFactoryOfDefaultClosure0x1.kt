/*
 * Builds the reader module's GetTalleZaScenario, resolving its four constructor dependencies by
 * type from the scope that performs the lookup.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.subscription.belverex.BelverexService

internal class EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {

    /**
     * Arguments are resolved left to right in constructor order; if any type has no definition,
     * Koin throws and no scenario is created.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any = GetTalleZaScenario(
        scope.get<BelverexService>(),
        scope.get<PurchaseDependencyProvider>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<GetFullDetailedBookInfoScenario>()
    )
}
