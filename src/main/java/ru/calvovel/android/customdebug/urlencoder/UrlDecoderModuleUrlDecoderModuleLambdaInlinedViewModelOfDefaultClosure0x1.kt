/*
 * Koin view model factory that builds UrlDecoderViewModel from the scope's UrlEncoderNavigator, so
 * that navigator definition must also be registered; parameters go unused.
 */
package ru.calvovel.android.customdebug.urlencoder

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class UrlDecoderModuleUrlDecoderModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return UrlDecoderViewModel(
            debugNavigator = p1.get<UrlEncoderNavigator>(),
        )
    }
}
