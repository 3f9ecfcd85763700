/*
 * Collects reader-settings onboarding states from a flow and updates the fragment's onboarding
 * guide. Depending on the state, it points the guide at the whole settings list or at its last
 * attached row, or it clears the guide.
 */
package ru.calvovel.android.reader.settings

import androidx.core.view.children
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding.ReaderSettingsOnboardingStep

class ReaderSettingFragmentSubscribeToSettingsOnboardingStepsInlinedObserveDefaultClosure<T>(private val fragment: ReaderSettingFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // ReaderSettingsOnboarding.
        val onboardingStep = value as ReaderSettingsOnboarding

        when (onboardingStep) {
            is ReaderSettingsOnboardingStep.SecondStep -> {
                val rvSettings = fragment.binding.rvReaderSettings
                with(fragment) {
                    setupTargetViewForOnboarding(
                        rvSettings,
                        onboardingStep
                    )
                }
            }
            is ReaderSettingsOnboardingStep.ThirdStep -> {
                // childCount counts only the row views currently attached, not the adapter's
                // items.
                val itemCount = fragment.binding.rvReaderSettings.childCount
                if (itemCount > 0) {
                    // The smooth scroll runs over time, so the child picked below is the last row
                    // attached before the scroll ends.
                    fragment.binding.rvReaderSettings.smoothScrollToPosition(itemCount)
                    fragment.binding.rvReaderSettings.children.lastOrNull()?.let { view ->
                        fragment.setupTargetViewForOnboarding(
                            view,
                            onboardingStep
                        )
                    }
                }
            }
            is ReaderSettingsOnboardingStep.FirstStep -> {
                // The first step and the shown state both drop the current guide view.
                fragment.guideView = null
            }
            ReaderSettingsOnboarding.Shown -> {
                fragment.guideView = null
            }
        }
    }

}
