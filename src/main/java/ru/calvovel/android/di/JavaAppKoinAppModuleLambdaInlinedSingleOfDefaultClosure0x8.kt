package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceCardFragmentCreator

/**
 * Koin single for SequenceCardFragmentCreator, built once per container: its constructor argument
 * is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> SequenceCardFragmentCreator {

    override fun invoke(scope: Scope, holder: ParametersHolder): SequenceCardFragmentCreator =
        SequenceCardFragmentCreator(scope.get())
}
