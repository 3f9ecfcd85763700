package ru.calvovel.android.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionPresenter

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x10(private val activityName: String) :
    ((Scope, ParametersHolder) -> SubscriptionCollectionPresenter) {
    /**
     * Navigator, Google Play, secure payment and 3ds2 services are looked up by the activity-name
     * qualifier, so they must be declared under that same name; the rest resolve by type alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SubscriptionCollectionPresenter(scope.get(named(activityName)) /* navigator */,
            scope.get() /* user cards service */,
            scope.get() /* litres subscription service */,
            scope.get(named(activityName)) /* google play subscription service */,
            scope.get() /* subscription items service */,
            scope.get() /* subscription codes handler*/,
            scope.get() /* account service */,
            scope.get(named(activityName)) /* secure payment service */,
            scope.get(named(activityName)) /* secure payment 3ds2 service */,
            scope.get()  /* subscription analytics */)
}
