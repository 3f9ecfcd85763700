/*
 * Registers the reader onboarding dependencies with Koin. The four use cases are factories, so
 * each injection builds a new one, and the repository is a single bound to its interface.
 */
package ru.calvovel.android.readeronboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.readeronboarding.data.ReaderOnboardingRepositoryImpl
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase
import ru.calvovel.android.readeronboarding.domain.GetIsDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.GetReaderSettingsOnboardingStepFlowUseCase
import ru.calvovel.android.readeronboarding.domain.MarkDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository

fun readerOnboardingModule(): Module = module {
    factory { GetIsDraftCommentsOnboardingShownUseCase(get()) }
    factory { MarkDraftCommentsOnboardingShownUseCase(get()) }
    factory { GetReaderSettingsOnboardingStepFlowUseCase(get()) }
    factory { ClearSettingsOnboardingDataUseCase(get()) }
    // One shared instance matters because the step StateFlow lives in the repository; separate
    // instances would each hold their own step state.
    single<ReaderOnboardingRepository> { ReaderOnboardingRepositoryImpl(get(), get(), get()) }
}
