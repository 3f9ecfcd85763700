/*
 * Koin factory callback that creates a new GetLocalBannerByIdUseCase on every call, taking its
 * BannerRepository from the given scope and ignoring the passed parameters.
 */
package ru.calvovel.android.banner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase

class BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Koin throws if no BannerRepository can be resolved from this scope.
        return GetLocalBannerByIdUseCase(repository = scope.get<BannerRepository>())
    }

}
