/*
 * Creates the single BannerRemoteDataSource around the BannersApi resolved from the Koin scope;
 * the lookup fails with a Koin error if no BannersApi definition is loaded.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.data.BannerRemoteDataSource
import ru.calvovel.android.network.foundation.api.BannersApi

class BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, BannerRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BannerRemoteDataSource {
        return BannerRemoteDataSource(
            scope.get<BannersApi>(BannersApi::class, null, null)
        )
    }
}
