package ru.calvovel.android.dataloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dataloader.ApplicationDataLoader

/**
 * Koin single for ApplicationDataLoader, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class DataLoaderModuleDataLoaderModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ApplicationDataLoader {

    override fun invoke(scope: Scope, holder: ParametersHolder): ApplicationDataLoader =
        ApplicationDataLoader(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
