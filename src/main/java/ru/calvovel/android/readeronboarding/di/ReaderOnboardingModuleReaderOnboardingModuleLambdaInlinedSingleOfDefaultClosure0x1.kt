package ru.calvovel.android.readeronboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.readeronboarding.data.ReaderOnboardingRepositoryImpl
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * This class is used to create an instance of [ReaderOnboardingRepositoryImpl] inside the Koin dependency injection module.
 */
class ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Dependencies are resolved by type in constructor order; the parameters holder is ignored,
     * and registration as single makes this run once per container.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return ReaderOnboardingRepositoryImpl(scope.get<LTPreferences>(), scope.get<RemoteConfig>(), scope.get<AppConfigurationProvider>())
    }
}
