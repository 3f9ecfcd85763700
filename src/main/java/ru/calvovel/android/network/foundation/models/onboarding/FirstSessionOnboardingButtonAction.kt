package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What an onboarding button does; an unknown value decodes as [UNKNOWN]. */
@Serializable(FirstSessionOnboardingButtonAction.Serializer::class)
enum class FirstSessionOnboardingButtonAction(val value: String) {
    NEXT_SCREEN("next_screen"),
    AUTH("auth"),
    SUBSCRIPTION_LANDING("subscription_landing"),
    NOTIFICATIONS_REQUEST("notifications_request"),
    CLOSE("close"),
    UNKNOWN("unknown");

    object Serializer : EnumStringSerializer<FirstSessionOnboardingButtonAction>("FirstSessionOnboardingButtonAction", FirstSessionOnboardingButtonAction::value, entries, UNKNOWN)
}
