/*
 * Builds SoftHardUpdateMapper from an action mapper and a LocalizedTextMapper. Resolving it
 * creates a separate LocalizedTextMapper for itself and another inside the action mapper.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateMapper

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, SoftHardUpdateMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftHardUpdateMapper = SoftHardUpdateMapper(
        actionMapper = scope.get(),
        localizedTextMapper = scope.get(),
    )
}
