/*
 * Koin factory definition that builds DownloadImageUseCase from the image manager and an Android
 * Context, both taken from the scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.firstsessiononboarding.domain.usecase.DownloadImageUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> DownloadImageUseCase {
    /**
     * A Context definition must exist in the container, or scope.get throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadImageUseCase = DownloadImageUseCase(
        scope.get<ImageManager>(),
        scope.get<Context>()
    )
}
