/*
 * Builds a SplashOperationOrchestrator by resolving fourteen collaborators from the Koin scope it
 * is invoked with and passing them straight to the constructor. Each invoke creates a new
 * orchestrator. Which instance of each collaborator it receives, fresh or reused, is decided by
 * that type's own definition in the scope, not here.
 */
package ru.calvovel.android.splash

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.splash.domain.scenario.SendAdvTokenIfNeedScenario
import ru.calvovel.android.splash.presentation.mvvm.SplashOperationOrchestrator
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator
import ru.calvovel.android.splash.presentation.mvvm.processors.GooglePlayServicesProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppIntentMaker
import ru.calvovel.android.splash.providers.SplashDependencyProvider

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x19 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(
    `$this$factory`: Scope,
    it: ParametersHolder
  ): Any {
    // Arguments are positional, so their order must match the constructor's parameter order. A
    // mismatched type fails to compile, but two parameters of the same type could be swapped
    // silently. Resolution runs top to bottom, and the first type with no definition throws, so no
    // orchestrator is built. Context must also be resolvable from the scope.
    return SplashOperationOrchestrator(
        `$this$factory`.get<Logger>(),
        `$this$factory`.get<AppConfigurationProvider>(),
        `$this$factory`.get<GooglePlayServicesProcessor>(),
        `$this$factory`.get<Context>(),
        `$this$factory`.get<SplashUserProcessor>(),
        `$this$factory`.get<LanguageProcessor>(),
        `$this$factory`.get<SplashDependencyProvider>(),
        `$this$factory`.get<ApplicationScopeProvider>(),
        `$this$factory`.get<CoroutineDispatcherProvider>(),
        `$this$factory`.get<SendAdvTokenIfNeedScenario>(),
        `$this$factory`.get<CollectionManager>(),
        `$this$factory`.get<AppIdGenerator>(),
        `$this$factory`.get<BookShelvesManager>(),
        `$this$factory`.get<StartAppIntentMaker>(),
      )
  }
}
