package ru.calvovel.android.customdebug.pushgeneration.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

/**
 * Wires the push generation screen; the repository is bound to PushGenerationRepository here, so
 * the use case factories can resolve it.
 */
val pushGenerationModule = module {
    // Factories build a new instance on every resolution.
    factory(definition = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = PushGenerationModulePushGenerationModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    // One repository instance is shared by every consumer of the interface.
    single(definition = PushGenerationModulePushGenerationModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind
        PushGenerationRepository::class

    viewModel(definition = PushGenerationModulePushGenerationModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
