package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/**
 * Whether the subscription plan can be changed now, by number; an unknown number decodes as
 * [UNSUPPORTED].
 */
@Serializable(ChangeSubscriptionPlanStatus.Serializer::class)
enum class ChangeSubscriptionPlanStatus(val number: Int) {
    AVAILABLE(0),
    PENDING(1),
    UNAVAILABLE(2),
    EXTERNAL(3),
    TRIAL_PENDING(4),
    GRACE_PENDING(5),
    UNSUPPORTED(-1);

    object Serializer : EnumIntSerializer<ChangeSubscriptionPlanStatus>("ChangeSubscriptionPlanStatus", ChangeSubscriptionPlanStatus::number, entries, UNSUPPORTED)
}
