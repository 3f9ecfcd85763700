/*
 * Models the reader settings onboarding as a sealed hierarchy: three step classes carrying string
 * resource ids and a step position, plus a Shown object outside the step branch. The step types
 * are plain classes with defaults, not data classes, so each construction yields a new instance
 * compared by identity.
 */
package ru.calvovel.android.readeronboarding.domain

import ru.calvovel.android.strings.R

sealed class ReaderSettingsOnboarding {
    sealed class ReaderSettingsOnboardingStep : ReaderSettingsOnboarding() {
        /**
         * Title, content and button text hold string resource ids from the strings module's R
         * class.
         */
        abstract val title: Int
        abstract val content: Int
        abstract val buttonText: Int
        /**
         * The first value rises 0, 1, 2 across FirstStep, SecondStep and ThirdStep, while the
         * second stays 2, the highest index.
         */
        abstract val steps: Pair<Int, Int>

        /**
         * FirstStep defaults buttonText to 0, not a string resource, unlike the other two steps.
         */
        class FirstStep(
            override val buttonText: Int = 0,
            override val title: Int = R.string.reader_settings_onboarding_title,
            override val content: Int = R.string.reader_settings_onboarding_content,
            override val steps: Pair<Int, Int> = (0 to 2)
        ) : ReaderSettingsOnboardingStep()

        class SecondStep(
            override val buttonText: Int = R.string.reader_basic_settings_button_title,
            override val title: Int = R.string.reader_basic_settings_onboarding_title,
            override val content: Int = R.string.read_basic_settings_oboarding_content,
            override val steps: Pair<Int, Int> = (1 to 2)
        ) : ReaderSettingsOnboardingStep()

        class ThirdStep(
            override val buttonText: Int = R.string.reader_advanced_settings_button_title,
            override val title: Int = R.string.reader_advanced_settings_onboarding_title,
            override val content: Int = R.string.read_advanced_settings_oboarding_content,
            override val steps: Pair<Int, Int> = (2 to 2)
        ) : ReaderSettingsOnboardingStep()
    }

    /**
     * Shown carries no texts and is not a step, so a when over the steps branch never matches it.
     */
    data object Shown : ReaderSettingsOnboarding()
}
