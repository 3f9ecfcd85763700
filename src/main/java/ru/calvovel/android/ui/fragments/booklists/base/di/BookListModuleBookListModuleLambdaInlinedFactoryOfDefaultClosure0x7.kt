/*
 * Supplies a Koin factory with a new HandleAudioFragmentActionUseCase on each call, using neither
 * the Scope nor the parameters, since the constructor takes no arguments.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.booklists.base.useCase.HandleAudioFragmentActionUseCase

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> HandleAudioFragmentActionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleAudioFragmentActionUseCase =
        HandleAudioFragmentActionUseCase()
}
