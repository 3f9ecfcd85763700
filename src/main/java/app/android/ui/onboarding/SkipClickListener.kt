package app.android.ui.onboarding

import android.view.View
import ru.calvovel.android.onboarding.OnboardingLitresAppFragment

/** Skip button of the onboarding: ends the flow as skipped. */
class SkipClickListener(private val fragment: OnboardingLitresAppFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.finishOnboardingFlow(true)
    }
}
