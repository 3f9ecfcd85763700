/*
 * Builds a ViewedPopupsRepositoryImpl from five dependencies resolved from the Koin scope: the
 * user settings API, the local data source, a coroutine dispatcher provider, an application scope
 * provider and a user auth observer. Its doc marks it as a single definition, yet invoke itself
 * constructs a new repository every time it runs.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.viewedpopups.data.ViewedPopupsLocalDataSource
import ru.calvovel.viewedpopups.data.ViewedPopupsRepositoryImpl

/**
 * Koin single definition for [ViewedPopupsRepositoryImpl].
 */
class ViewedPopupsModuleViewedPopupsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ViewedPopupsRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ViewedPopupsRepositoryImpl {
        // Dependencies are resolved one by one in constructor order, and the first type without a
        // definition stops construction with a Koin exception.
        val api = scope.get<UserSettingsApi>()
        val localDataSource = scope.get<ViewedPopupsLocalDataSource>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val applicationScopeProvider = scope.get<ApplicationScopeProvider>()
        val userAuthObserver = scope.get<UserAuthObserver>()
        // Arguments are passed by position, so this order must match the
        // ViewedPopupsRepositoryImpl constructor.
        return ViewedPopupsRepositoryImpl(
            api,
            localDataSource,
            dispatcherProvider,
            applicationScopeProvider,
            userAuthObserver
        )
    }
}
