/*
 * Koin definition lambda that resolves six dependencies from the scope and constructs a
 * RemindLitresSubscriptionExpiredUseCase with them, creating a new instance on every invoke.
 * Lookups run in the order written, so a failing lookup stops construction before later
 * dependencies are fetched. The ParametersHolder is unused.
 */
package ru.calvovel.android.homepage.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.homepage.domain.usecase.RemindLitresSubscriptionExpiredUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x16x1 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val preferences = scope.get<BaseLTPreferences>(BaseLTPreferences::class, null, null)
        val timeUtils = scope.get<TimeUtils>(TimeUtils::class, null, null)
        val appConfigurationProvider =
            scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null)
        val abTestService = scope.get<AbTestService>(AbTestService::class, null, null)
        val getLitresSubscriptionUseCase =
            scope.get<GetLitresSubscriptionUseCase>(GetLitresSubscriptionUseCase::class, null, null)
        val crashlytics = scope.get<FirebaseCrashlytics>(FirebaseCrashlytics::class, null, null)
        // Arguments are positional and must match this constructor's order: preferences, time
        // utilities, configuration, A/B service, subscription use case, crash reporter. The
        // belverex reminder factory passes a different order that matches its own constructor, so
        // argument lists cannot be copied between the two.
        return RemindLitresSubscriptionExpiredUseCase(
            preferences,
            timeUtils,
            appConfigurationProvider,
            abTestService,
            getLitresSubscriptionUseCase,
            crashlytics
        )
    }
}
