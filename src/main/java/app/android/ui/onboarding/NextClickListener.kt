package app.android.ui.onboarding

import android.view.View
import ru.calvovel.android.onboarding.OnboardingLitresAppFragment

/**
 * Next button of the onboarding: the handler runs the current step's action and moves on, then
 * the fragment draws the new step.
 */
class NextClickListener(private val fragment: OnboardingLitresAppFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onboardingHandler.onNextClicked()
        fragment.updateStepUi()
    }
}
