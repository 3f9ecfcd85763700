/*
 * Koin factory definition producing a GetLocalBannerByIdUseCase over the scope's unqualified
 * BannerRepository; it reads nothing from ParametersHolder, so values passed at injection time are
 * ignored.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase

class BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, GetLocalBannerByIdUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetLocalBannerByIdUseCase {
        return GetLocalBannerByIdUseCase(scope.get<BannerRepository>(BannerRepository::class, null, null))
    }
}
