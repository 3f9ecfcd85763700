/*
 * Holds the reader-settings onboarding state for the screen. It mirrors the repository's step flow
 * into a read-only StateFlow and reports passed steps back to the repository.
 */
package ru.calvovel.android.reader.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding.ReaderSettingsOnboardingStep

class ReaderSettingsViewModel(
    private val onboardingRepository: ReaderOnboardingRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * The flow starts as Shown, so observers see no onboarding until the repository emits its
     * first value.
     */
    private val mutableStepOnboardingFlow: MutableStateFlow<ReaderSettingsOnboarding> =
        MutableStateFlow(ReaderSettingsOnboarding.Shown)
    val stepOnboardingFlow: StateFlow<ReaderSettingsOnboarding> = mutableStepOnboardingFlow.asStateFlow()

    init {
        // Collection runs on the IO dispatcher and is cancelled along with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            onboardingRepository.readerSettingsOnboardingStep.collectLatest { stepOnboarding ->
                mutableStepOnboardingFlow.value = stepOnboarding
            }
        }
    }

    fun onStepPassed(passedStep: ReaderSettingsOnboarding, dismissType: DismissType) {
        // Only real steps are reported; the Shown state is ignored.
        if(passedStep is ReaderSettingsOnboardingStep) {
            // The flag is false only when the guide was dismissed through the target view; any
            // other DismissType gives true.
            onboardingRepository.onStepPassed(passedStep, dismissType != DismissType.TARGET_VIEW)
        }
    }
}
