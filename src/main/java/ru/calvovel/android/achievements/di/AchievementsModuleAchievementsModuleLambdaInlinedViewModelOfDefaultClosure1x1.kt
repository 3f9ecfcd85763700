/*
 * Supplies the Koin body that assembles the fakedoor view model: it pulls a navigator, the
 * achievements analytics, the repository and a dispatcher provider from the scope and passes them
 * in constructor order.
 */
package ru.calvovel.android.achievements.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.achievements.analytics.AchievementsAnalytics
import ru.calvovel.android.achievements.ui.viewmodel.AchievementsFakedoorViewModel
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Koin view model definition that resolves the dependencies of [AchievementsFakedoorViewModel] from the scope.
 */
class AchievementsModuleAchievementsModuleLambdaInlinedViewModelOfDefaultClosure1x1 :
    (Scope, ParametersHolder) -> AchievementsFakedoorViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): AchievementsFakedoorViewModel {
        val navigator = scope.get<SelveNixNavigator>()
        // Resolves through the bind in the achievements module, so each view model gets a new
        // analytics instance from that factory.
        val analytics = scope.get<AchievementsAnalytics>()
        val repository = scope.get<SelveNixRepository>()
        val provider = scope.get<CoroutineDispatcherProvider>()
        return AchievementsFakedoorViewModel(navigator, analytics, repository, provider)
    }
}
