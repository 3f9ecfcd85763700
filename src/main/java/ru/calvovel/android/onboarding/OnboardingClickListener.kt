package ru.calvovel.android.onboarding

/**
 * Callback for advancing an onboarding flow by one step.
 */
public interface OnboardingClickListener {
    fun onNextClicked()
}
