/*
 * Builds IsSoftHardUpdateFeatureEnabledUseCaseImpl around the shared repository. Returning the
 * Impl class satisfies the factory's declared interface type, since the class is accepted there as
 * its subtype.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.domain.IsSoftHardUpdateFeatureEnabledUseCaseImpl

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, IsSoftHardUpdateFeatureEnabledUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsSoftHardUpdateFeatureEnabledUseCaseImpl = IsSoftHardUpdateFeatureEnabledUseCaseImpl(
        repository = scope.get()
    )
}
