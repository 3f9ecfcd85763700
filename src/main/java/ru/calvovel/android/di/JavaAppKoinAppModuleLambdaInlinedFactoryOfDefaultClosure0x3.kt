package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.SubscriptionProviderImpl

/**
 * Koin factory for SubscriptionProviderImpl, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SubscriptionProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscriptionProviderImpl =
        SubscriptionProviderImpl(scope.get(), scope.get())
}
