/*
 * Supplies SyncBelverexAsyncUseCase from five scope-resolved collaborators. The
 * SplashDataInitializer lambda in 0x4 asks the scope for this type.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.splash.loader.SyncBelverexAsyncUseCase
import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * Factory definition: every request for SyncBelverexAsyncUseCase gets a new instance built from
 * the current scope.
 */
class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Named arguments bind each value to its parameter, so reordering these lines only changes the
    // order of lookups. A missing binding for any of the five types throws before the constructor
    // runs.
    return SyncBelverexAsyncUseCase(
        accountManager = `$this$factory`.get<AccountManager>(),
        belverexService = `$this$factory`.get<BelverexService>(),
        coroutineDispatcherProvider = `$this$factory`.get<CoroutineDispatcherProvider>(),
        applicationScopeProvider = `$this$factory`.get<ApplicationScopeProvider>(),
        logger = `$this$factory`.get<Logger>(),
      )
  }
}
