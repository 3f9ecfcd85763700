/*
 * Koin definition function that builds the FollowRepositoryImpl behind the FollowsRepository
 * single, combining the network API, the dispatcher provider, the two mappers and remote config.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.follows.data.FollowRepositoryImpl
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.network.foundation.api.FollowApi
import ru.calvovel.android.remoteconfig.RemoteConfig

class FollowsModuleFollowsModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, FollowRepositoryImpl> {
    /**
     * Because the repository is a single, this runs once, and the factory mappers it captures live
     * as long as the repository. FollowApi, CoroutineDispatcherProvider and RemoteConfig come from
     * other modules.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FollowRepositoryImpl = FollowRepositoryImpl(scope.get<FollowApi>(), scope.get<CoroutineDispatcherProvider>(), scope.get<FollowPersonsMapper>(), scope.get<FollowArtsMapper>(), scope.get<RemoteConfig>())
}
