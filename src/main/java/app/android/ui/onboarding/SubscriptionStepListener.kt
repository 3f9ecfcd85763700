package app.android.ui.onboarding

import ru.calvovel.android.onboarding.OnboardingLitresAppFragment

/** Next action of the subscription onboarding's steps: the stored step moves on by one. */
class SubscriptionStepListener(private val fragment: OnboardingLitresAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.advanceSubscriptionStep()
    }
}
