package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.dialogmanager.EventForDialogManagerObserver

/**
 * Koin single for EventForDialogManagerObserver, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> EventForDialogManagerObserver {

    override fun invoke(scope: Scope, holder: ParametersHolder): EventForDialogManagerObserver =
        EventForDialogManagerObserver(scope.get(), scope.get(), scope.get())
}
