package ru.calvovel.android.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionPresenter

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x5(private val activityName: String) :
    ((Scope, ParametersHolder) -> SubscriptionPresenter) {
    /**
     * Arguments are positional, so their order must match the constructor. Four use the
     * activity-name qualifier, and each of those must be registered under that name or resolution
     * fails at creation time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
                            SubscriptionPresenter(scope.get(
                                    named(activityName)) /* navigator */,
                            scope.get() /* user cards service */,
                            scope.get() /* litres subscription service */,
                            scope.get(named(activityName)) /* google play subscription service */,
                            scope.get() /* preferences */,
                            scope.get() /* subscription items service */,
                            scope.get() /* subscription codes handler*/,
                            scope.get() /* account service */,
                            scope.get(named(activityName)) /* secure payment service */,
                            scope.get(named(activityName)) /* secure payment 3ds2 service */,
                            scope.get() /* subscription analytics */,
                                    scope.get()  /* adult content manager */)
}
