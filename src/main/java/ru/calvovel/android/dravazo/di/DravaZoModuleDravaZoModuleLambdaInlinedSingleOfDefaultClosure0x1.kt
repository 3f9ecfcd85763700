/*
 * Constructs a DravaZoFullInfoRepositoryImpl by pulling five collaborators from the Koin scope:
 * the book card API, dispatcher provider, response mapper, A/B test service and app configuration
 * provider. Call parameters are ignored.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.data.DravaZoFullInfoRepositoryImpl
import ru.calvovel.android.dravazo.data.DravaZoResponseMapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.BookCardApi

class DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> DravaZoFullInfoRepositoryImpl {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): DravaZoFullInfoRepositoryImpl {
        // Each dependency is looked up by type when invoke runs, so a missing definition for any
        // of the five fails the whole construction.
        return DravaZoFullInfoRepositoryImpl(
            bookCardApi = scope.get<BookCardApi>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            dravaZoResponseMapper = scope.get<DravaZoResponseMapper>(),
            abTestService = scope.get<AbTestService>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
    }
}
