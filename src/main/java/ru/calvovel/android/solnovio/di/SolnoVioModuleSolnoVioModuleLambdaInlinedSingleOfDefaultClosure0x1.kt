package ru.calvovel.android.solnovio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.solnovio.data.ChosenChapterRepositoryImpl

/**
 * Koin single for ChosenChapterRepositoryImpl: built once per container, from its no-argument
 * constructor.
 */
class SolnoVioModuleSolnoVioModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ChosenChapterRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ChosenChapterRepositoryImpl =
        ChosenChapterRepositoryImpl()
}
