/*
 * Builds a SoftHardUpdateActionMapper per request. Its localizedTextMapper comes from a factory,
 * so each action mapper holds its own LocalizedTextMapper instance.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateActionMapper

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, SoftHardUpdateActionMapper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftHardUpdateActionMapper = SoftHardUpdateActionMapper(
        localizedTextMapper = scope.get()
    )
}
