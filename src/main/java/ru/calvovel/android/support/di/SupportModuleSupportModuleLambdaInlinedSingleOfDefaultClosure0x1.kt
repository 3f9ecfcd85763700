/*
 * Creates the SupportRepository that supportModule registers with single, so Koin builds it once
 * and shares it across injections.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.data.SupportRepository

class SupportModuleSupportModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SupportRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): SupportRepository {
        // The one argument comes from the scope by type.
        return SupportRepository(scope.get())
    }
}
