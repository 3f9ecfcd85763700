package ru.calvovel.android.user.loyalty.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.loyalty.data.repository.LoyaltyRepositoryImpl

class LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, LoyaltyRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoyaltyRepositoryImpl {
        // All dependencies are resolved by type from the scope, so each needs a Koin definition
        // or this throws at resolution time.
        return LoyaltyRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
