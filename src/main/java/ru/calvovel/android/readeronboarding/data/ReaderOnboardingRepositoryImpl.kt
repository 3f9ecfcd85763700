/*
 * Tracks a three-step reader settings onboarding and a separate draft-comments onboarding flag,
 * keeping progress and skip flags in preferences and exposing the current step as a StateFlow.
 * init reads the stored step number and publishes the matching state, and onStepPassed then
 * advances both the stored number and the flow. The skip flags are written when the first or third
 * step passes and are reset to false through onSkippedStepPassed. Each step read, advance and skip
 * query first checks isOnboardingEnabled; when it is off, the flow becomes Shown and the skip
 * queries answer false.
 */
package ru.calvovel.android.readeronboarding.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import ru.calvovel.android.readeronboarding.domain.SkippedStep
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReaderOnboardingRepositoryImpl(
    private val prefs: LTPreferences,
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ReaderOnboardingRepository {

    /**
     * Starts as Shown, so collectors see no onboarding until init has read the stored step.
     */
    private val stepState = MutableStateFlow<ReaderSettingsOnboarding>(
        ReaderSettingsOnboarding.Shown
    )
    override val readerSettingsOnboardingStep: StateFlow<ReaderSettingsOnboarding> = stepState

    override fun init() {
        // A missing key yields 0, so a fresh install starts at FirstStep. Stored values 0, 1 and 2
        // map to the three steps, and any other value, such as 3, maps to Shown.
        val step = prefs.getInt(READER_SETTING_ONBOARDING_STEP_KEY, 0)
        val onboardingEnabled = isOnboardingEnabled()
        stepState.value = when {
            onboardingEnabled.not() -> ReaderSettingsOnboarding.Shown
            step == 0 -> ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.FirstStep()
            step == 1 -> ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.SecondStep()
            step == 2 -> ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.ThirdStep()
            else -> ReaderSettingsOnboarding.Shown
        }
    }

    override fun onStepPassed(
        passedStep: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep,
        isSkipped: Boolean,
    ) {
        val onboardingEnabled = isOnboardingEnabled()
        if (onboardingEnabled.not()) return
        // The stored number is the passed step's steps.first plus one, and init reads it back on
        // the next start to pick the step.
        val nextStep = passedStep.steps.first + 1
        prefs.putInt(READER_SETTING_ONBOARDING_STEP_KEY, nextStep)
        when (passedStep) {
            is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.FirstStep -> {
                stepState.value = ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.SecondStep()
                // Only the first and third steps record whether they were skipped; the second step
                // writes no flag.
                prefs.putBoolean(READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED_KEY, isSkipped)
            }

            is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.SecondStep


                -> stepState.value = ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.ThirdStep()

            is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.ThirdStep -> {
                stepState.value = ReaderSettingsOnboarding.Shown
                prefs.putBoolean(READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED_KEY, isSkipped)
            }
        }
    }

    /**
     * Resets the chosen skip flag to false, so the matching skip query then reports false.
     */
    override fun onSkippedStepPassed(skippedStep: SkippedStep) = when (skippedStep) {
        SkippedStep.FIRST -> prefs.putBoolean(
            READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED_KEY,
            false
        )

        SkippedStep.LAST -> prefs.putBoolean(
            READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED_KEY,
            false
        )
    }

    override fun isInitStepOnboardingSkipped(): Boolean {
        val onboardingEnabled = isOnboardingEnabled()
        if (onboardingEnabled.not()) return false
        // A missing key counts as skipped (default true), so while onboarding is enabled this
        // returns true until the first step has passed.
        return prefs.getBoolean(READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED_KEY, true)
    }

    override fun isFinishStepOnboardingSkipped(): Boolean {
        val onboardingEnabled = isOnboardingEnabled()
        if (onboardingEnabled.not()) return false
        return prefs.getBoolean(READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED_KEY, true)
    }

    override fun isDraftCommentsOnboardingShown(): Boolean {
        return prefs.getBoolean(READER_DRAFT_COMMENTS_ONBOARDING_SHOWN_KEY, false)
    }

    override fun markDraftCommentsOnboardingShown() {
        prefs.putBoolean(READER_DRAFT_COMMENTS_ONBOARDING_SHOWN_KEY, true)
    }

    /**
     * Removes all four keys, so a later init starts again from FirstStep if onboarding is enabled.
     */
    override fun clearData() {
        prefs.remove(READER_SETTING_ONBOARDING_STEP_KEY)
        prefs.remove(READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED_KEY)
        prefs.remove(READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED_KEY)
        prefs.remove(READER_DRAFT_COMMENTS_ONBOARDING_SHOWN_KEY)
    }

    /**
     * Onboarding is on when the remote flag is true or the app configuration has isReadFree set.
     * Both are read again on each call.
     */
    fun isOnboardingEnabled(): Boolean =
        remoteConfig.getBoolean("feature_android_rx2036")
                || appConfigurationProvider.getAppConfiguration().isReadFree

    private companion object {
        const val READER_SETTING_ONBOARDING_STEP_KEY = "READER_SETTING_ONBOARDING_STEP"
        const val READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED_KEY = "READER_SETTING_ONBOARDING_FIRST_STEP_SKIPPED"
        const val READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED_KEY = "READER_SETTING_ONBOARDING_LAST_STEP_SKIPPED"
        const val READER_DRAFT_COMMENTS_ONBOARDING_SHOWN_KEY = "READER_DRAFT_COMMENTS_ONBOARDING_SHOWN"
    }
}
