package ru.calvovel.android.homepage.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.homepage.domain.usecase.RemindAboutBelverexExpiredUseCase
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x2 :
    (Scope, ParametersHolder) -> Any {
    /**
     * Builds a new reminder use case on each request. Resolution order differs from the
     * subscription reminder, but the arguments are passed positionally, so they must follow this
     * constructor's order: AbTestService first, then timeUtils after the belverex use case.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val abTestService = scope.get<AbTestService>(AbTestService::class, null, null)
        val preferences = scope.get<BaseLTPreferences>(BaseLTPreferences::class, null, null)
        val appConfigurationProvider =
            scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null)
        val getBelverexUseCase = scope.get<GetBelverexUseCase>(GetBelverexUseCase::class, null, null)
        val timeUtils = scope.get<TimeUtils>(TimeUtils::class, null, null)
        val crashlytics = scope.get<FirebaseCrashlytics>(FirebaseCrashlytics::class, null, null)
        return RemindAboutBelverexExpiredUseCase(
            abTestService,
            preferences,
            appConfigurationProvider,
            getBelverexUseCase,
            timeUtils,
            crashlytics
        )
    }
}
