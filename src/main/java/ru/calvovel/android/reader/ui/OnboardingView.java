/*
 * Interface for a view that starts, advances and hides a stepwise onboarding.
 */
package ru.calvovel.android.reader.ui;

public interface OnboardingView {

    void startOnboarding();

    void showNextStepOnboarding();

    void hideOnboarding();
}
