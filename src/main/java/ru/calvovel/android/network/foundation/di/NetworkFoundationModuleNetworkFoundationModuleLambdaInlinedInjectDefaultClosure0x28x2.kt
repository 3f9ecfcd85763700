package ru.calvovel.android.network.foundation.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase

/**
 * Lazily resolves a SetNewCaptchaStatusUseCase from the scope, passing the qualifier and
 * parameters through.
 */
class NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x28x2(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> SetNewCaptchaStatusUseCase {
    /**
     * Resolution happens on each invoke, not when the object is built.
     */
    override fun invoke(): SetNewCaptchaStatusUseCase = scope.get(qualifier = qualifier, parameters = parameters)
}
