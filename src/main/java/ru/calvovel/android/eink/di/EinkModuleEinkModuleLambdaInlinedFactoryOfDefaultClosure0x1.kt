/*
 * Koin factory definition that builds a new e-ink check use case around the repository bound in
 * the same module.
 */
package ru.calvovel.android.eink.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.eink.IsEinkDeviceUseCase
import ru.calvovel.android.eink.repository.EinkDeviceRepository

class EinkModuleEinkModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, IsEinkDeviceUseCase> {
    public override operator fun invoke(scope: Scope, holder: ParametersHolder):
            IsEinkDeviceUseCase {
        // Resolved with no qualifier or parameters, so it gets the single repository instance, and
        // Koin throws if none is bound.
        val repository = scope.get<EinkDeviceRepository>(clazz = EinkDeviceRepository::class, qualifier = null, parameters = null)
        return IsEinkDeviceUseCase(repository)
    }
}
