package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.helper.LTDomainHelper

/**
 * Koin single for LTDomainHelper: built once per container, from its no-argument constructor.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LTDomainHelper {

    override fun invoke(scope: Scope, holder: ParametersHolder): LTDomainHelper =
        LTDomainHelper()
}
