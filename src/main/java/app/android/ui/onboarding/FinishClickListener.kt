package app.android.ui.onboarding

import android.view.View
import ru.calvovel.android.onboarding.OnboardingLitresAppFragment

/** Next button on the last step of the onboarding: ends the flow as finished. */
class FinishClickListener(private val fragment: OnboardingLitresAppFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.finishOnboardingFlow(false)
    }
}
