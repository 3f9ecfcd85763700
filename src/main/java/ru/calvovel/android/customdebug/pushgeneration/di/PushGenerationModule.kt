/*
 * Registers the push-generation use cases, repository and view model with Koin. Each definition
 * hands construction to a separate factory object that pulls its dependencies from the scope. Use
 * cases are factories, so every resolution builds a new instance, while the repository is one
 * shared instance that is also exposed as its interface. Definitions resolve lazily, so their
 * order here does not matter, but the remote data source must come from
 * pushGenerationNetworkModule, which must be loaded too.
 */
package ru.calvovel.android.customdebug.pushgeneration.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetFcmTokenUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.SendPushScenario
import ru.calvovel.android.customdebug.pushgeneration.data.repository.PushGenerationRepositoryImpl
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationViewModel

val pushGenerationModule = module {
    factory<GetGalvenorDeviceIdUseCase> { parameters -> PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, parameters) }
    factory<GetFcmTokenUseCase> { parameters -> PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, parameters) }
    factory<GetGalvenorTestPushUseCase> { parameters -> PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x3().invoke(this, parameters) }
    factory<SendPushScenario> { parameters -> PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x4().invoke(this, parameters) }

    // bind makes get<PushGenerationRepository>() return this same singleton; without it, only the
    // implementation type would resolve.
    single<PushGenerationRepositoryImpl>(definition = PushGenerationModulePushGenerationModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind
        PushGenerationRepository::class

    viewModel<PushGenerationViewModel>(definition = PushGenerationModulePushGenerationModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
