/*
 * Builds a CheckAvailableSpaceUseCase for Koin from the FirebaseCrashlytics and
 * AppConfigurationProvider found in the given scope.
 */
package ru.calvovel.android.splash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.splash.domain.usecases.CheckAvailableSpaceUseCase

class SplashModuleSplashModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> CheckAvailableSpaceUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckAvailableSpaceUseCase {
        // Both types must have a definition visible from this scope, otherwise Koin's scope.get
        // throws when this use case is requested.
        return CheckAvailableSpaceUseCase(
            scope.get<FirebaseCrashlytics>(),
            scope.get<AppConfigurationProvider>()
        )
    }
}
