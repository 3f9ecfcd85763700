/*
 * Builds a RemindLitresSubscriptionExpiredUseCase for a Koin scope definition by resolving each of
 * its six constructor dependencies from the scope it receives. Each invoke call constructs a new
 * instance.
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

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x7x1 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The it parameter is never read, so values passed at injection time have no effect on the
     * built use case.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Argument order must match the constructor; all six dependencies must be resolvable or
        // the get call throws.
        return RemindLitresSubscriptionExpiredUseCase(scope.get<BaseLTPreferences>(), scope.get<TimeUtils>(),
          scope.get<AppConfigurationProvider>(), scope.get<AbTestService>(), scope.get<GetLitresSubscriptionUseCase>(),
          scope.get<FirebaseCrashlytics>()
        )
    }
}
