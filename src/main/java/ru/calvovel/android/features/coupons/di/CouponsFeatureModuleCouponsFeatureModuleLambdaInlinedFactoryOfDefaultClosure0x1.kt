/*
 * Builds a new RedeemCouponAndHandleResultScenario on each factory call by pulling its six
 * collaborators from the Koin scope. The parameters holder is ignored, so callers cannot pass
 * arguments to this factory. Every collaborator must be resolvable from the scope, or the scope
 * lookup fails when the factory runs rather than when the module loads.
 */
package ru.calvovel.android.features.coupons.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase
import ru.calvovel.android.features.coupons.domain.RedeemCouponAndHandleResultScenario
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics

/**
 * Koin factory definition that resolves all dependencies of
 * [RedeemCouponAndHandleResultScenario] from the given [Scope].
 */
class CouponsFeatureModuleCouponsFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RedeemCouponAndHandleResultScenario {
    /**
     * Runs on each resolution, so each lookup below happens at call time within the requesting
     * scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RedeemCouponAndHandleResultScenario {
        val redeemCouponUseCase: RedeemCouponUseCase = scope.get()
        val appAnalytics: AppAnalytics = scope.get()
        val refreshUserScenario: RefreshUserScenario = scope.get()
        val litresSubscriptionAnalytics: LitresSubscriptionAnalytics = scope.get()
        // The book list manager is passed to the scenario under the name bookListManager, which
        // differs from this local name.
        val litresBookListManager: LTBookListManager = scope.get()
        val collectionManager: CollectionManager = scope.get()
        // Named arguments keep each dependency bound to its parameter even if the constructor
        // order changes.
        return RedeemCouponAndHandleResultScenario(
            redeemCouponUseCase = redeemCouponUseCase,
            appAnalytics = appAnalytics,
            refreshUserScenario = refreshUserScenario,
            litresSubscriptionAnalytics = litresSubscriptionAnalytics,
            bookListManager = litresBookListManager,
            collectionManager = collectionManager,
        )
    }
}
