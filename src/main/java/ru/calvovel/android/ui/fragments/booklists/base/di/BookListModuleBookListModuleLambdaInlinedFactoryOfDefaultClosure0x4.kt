/*
 * Builds an OpenReaderScenario for its Koin factory, resolving ten collaborators from the given
 * Scope: the DravaZo use cases and scenarios, the navigator, analytics, network checker,
 * dispatcher provider, app configuration and resources.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.IsReadFreeFakeDoorEnableUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenReaderScenario

/**
 * Implementing the function type (Scope, ParametersHolder) -> OpenReaderScenario lets an instance
 * stand directly as a Koin Definition, since Definition is the same function type with Scope as
 * receiver.
 */
class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> OpenReaderScenario {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OpenReaderScenario {
        // The ParametersHolder is not read, so the scenario depends only on what the Scope can
        // resolve; the resolved AnalyticWrapper goes to the parameter named analyticsWrapper and
        // the ResourceProvider to resourcesProvider.
        return OpenReaderScenario(
            isReadFreeFakeDoorEnableUseCase = scope.get<IsReadFreeFakeDoorEnableUseCase>(),
            getDravaZoFullInfoScenario = scope.get<GetDravaZoFullInfoScenario>(),
            appNavigator = scope.get<AppNavigator>(),
            analyticsWrapper = scope.get<AnalyticWrapper>(),
            networkChecker = scope.get<NetworkChecker>(),
            getSecondaryDravaZoListWithPreferredScenario = scope.get<GetSecondaryDravaZoListWithPreferredScenario>(),
            sendInvalidDravaZoInfoUseCase = scope.get<SendInvalidDravaZoInfoUseCase>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            resourcesProvider = scope.get<ResourceProvider>()
        )
    }
}
