/*
 * Lets code outside Koin-built classes reach the onboarding status flow use case through a plain
 * property.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase

class FirstSessionOnboardingDependency : KoinComponent {
    /**
     * The lookup runs lazily on first read, so Koin must already be started with this module by
     * then.
     */
    private val statusFlowUseCaseLazy = inject<GetOnboardingStatusFlowUseCase>()

    val getOnboardingStatusFlowUseCase by statusFlowUseCaseLazy
}
