/*
 * Koin factory definition that builds a new GetBannersUseCase on each lookup around the scope's
 * BannerRepository, looked up with no qualifier and no parameters.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetBannersUseCase

class BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetBannersUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetBannersUseCase {
        return GetBannersUseCase(scope.get<BannerRepository>(BannerRepository::class, null, null))
    }
}
