package ru.calvovel.android.dialogmanager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class DialogManagerModuleDialogManagerModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ShowDialogUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowDialogUseCase = ShowDialogUseCase(scope.get())
}
