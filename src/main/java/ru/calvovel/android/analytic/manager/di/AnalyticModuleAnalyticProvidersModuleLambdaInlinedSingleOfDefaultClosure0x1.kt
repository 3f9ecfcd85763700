/*
 * Builds the AnalyticCacheRepositoryImpl for Koin from the AppRoomDatabase resolved in the given
 * scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.data.AnalyticCacheRepositoryImpl
import ru.calvovel.android.core.db.room.AppRoomDatabase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x1: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Nothing here caches the result; any reuse comes from how this body is registered.
        return AnalyticCacheRepositoryImpl(database = scope.get<AppRoomDatabase>())
    }
}
