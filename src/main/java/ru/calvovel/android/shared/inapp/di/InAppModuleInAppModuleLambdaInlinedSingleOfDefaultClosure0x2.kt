package ru.calvovel.android.shared.inapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.inapp.data.GoogleBillingDataSource

/**
 * Koin single for GoogleBillingDataSource, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GoogleBillingDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): GoogleBillingDataSource =
        GoogleBillingDataSource(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
