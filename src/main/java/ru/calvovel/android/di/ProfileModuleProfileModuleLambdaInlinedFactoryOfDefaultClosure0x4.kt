/*
 * Builds a ProfileAboutViewModel for each factory request, giving it getUserLogsUseCase and
 * dispatcherProvider resolved by type from the scope; any parameters passed with the request are
 * ignored.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.ProfileAboutViewModel

class ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, ProfileAboutViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ProfileAboutViewModel = ProfileAboutViewModel(
        getUserLogsUseCase = scope.get(
            qualifier = null,
            parameters = null
        ),
        dispatcherProvider = scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
