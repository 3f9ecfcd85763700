/*
 * Builds a SendSelectedTabAnalyticsScenario for a Koin scope definition. It resolves the analytics
 * wrappers and the two use cases it depends on from the given scope. The injection parameters are
 * ignored.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.homepage.domain.usecase.GetFoundationNameForStoreTabUseCase
import ru.calvovel.android.homepage.domain.usecase.SendSelectedTabAnalyticsScenario
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.library.domain.usecase.SendLibraryVisitUseCase

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x7x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each dependency is looked up by type alone, with no qualifier, so the scope's single
        // definition for that type is the one injected.
        return SendSelectedTabAnalyticsScenario(scope.get<HomepageAnalytic>(), scope.get<AnalyticWrapper>(),
          scope.get<AppAnalytics>(), scope.get<HomepageEditorshipAnalytics>(), scope.get<GetFoundationNameForStoreTabUseCase>(),
          scope.get<SendLibraryVisitUseCase>()
        )
    }
}
