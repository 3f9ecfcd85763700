package app.android.ui.onboarding

import androidx.core.os.bundleOf
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.onboarding.OnboardingLitresAppFragment

/**
 * Next action of the app onboarding's steps: records the click and tells the store screen
 * (REQUEST_NEXT_SCREEN_ONBOARDING) that the user moved to the next screen.
 */
class LitresAppStepListener(private val fragment: OnboardingLitresAppFragment) : () -> Unit {
    override fun invoke() {
        Analytics.appAnalytics.trackEvent("Onboarding", "Onboarding litres app", "Clicked next button")
        fragment.parentFragmentManager.setFragmentResult(
            OnboardingLitresAppFragment.REQUEST_NEXT_SCREEN_ONBOARDING,
            bundleOf(OnboardingLitresAppFragment.ARG_NEXT_SCREEN_ONBOARDING_CLICKED to true)
        )
    }
}
