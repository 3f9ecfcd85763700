/*
 * Koin definition function that builds IsIFollowNewDesignEnabledUseCase around the RemoteConfig
 * resolved in the scope.
 */
package ru.calvovel.android.follows.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class FollowsModuleFollowsModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, IsIFollowNewDesignEnabledUseCase> {
    /**
     * RemoteConfig has no definition in followsModule, so another loaded module must register it
     * before this runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsIFollowNewDesignEnabledUseCase = IsIFollowNewDesignEnabledUseCase(scope.get<RemoteConfig>())
}
