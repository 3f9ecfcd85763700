package ru.calvovel.android.dialogmanager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dialogmanager.data.datasource.DynamicPriorityMapper

internal class DialogManagerModuleDialogManagerModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, DynamicPriorityMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DynamicPriorityMapper = DynamicPriorityMapper()
}
