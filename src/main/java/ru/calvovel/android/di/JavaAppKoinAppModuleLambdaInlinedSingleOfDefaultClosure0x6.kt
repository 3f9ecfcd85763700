package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.inappupdate.InAppUpdateCallbackImpl

/**
 * Koin single for InAppUpdateCallbackImpl, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> InAppUpdateCallbackImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): InAppUpdateCallbackImpl =
        InAppUpdateCallbackImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
