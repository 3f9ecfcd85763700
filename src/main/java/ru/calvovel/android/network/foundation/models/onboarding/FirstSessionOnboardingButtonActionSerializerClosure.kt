package ru.calvovel.android.network.foundation.models.onboarding

/**
 * Reads the raw string value of a button action for serialization.
 */
class FirstSessionOnboardingButtonActionSerializerClosure :
    (FirstSessionOnboardingButtonAction) -> String {
    /**
     * Emits the action's stored value string unchanged, so serialization follows whatever value
     * each action carries.
     */
    override fun invoke(action: FirstSessionOnboardingButtonAction): String = action.value
}
