/*
 * Koin definition that creates the e-ink device repository implementation and injects the logger
 * resolved from the scope.
 */
package ru.calvovel.android.eink.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.eink.repository.EinkDeviceRepositoryImpl
import ru.calvovel.android.logger.Logger

class EinkModuleEinkModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, EinkDeviceRepositoryImpl> {
    public override operator fun invoke(scope: Scope, holder: ParametersHolder):
            EinkDeviceRepositoryImpl {
        // Registered as a single, so this lookup happens only on the first request and throws
        // there if no Logger is bound.
        val logger = scope.get<Logger>(clazz = Logger::class, qualifier = null, parameters = null)
        return EinkDeviceRepositoryImpl(logger)
    }
}
