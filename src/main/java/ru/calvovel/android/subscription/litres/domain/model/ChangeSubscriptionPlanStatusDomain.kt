/*
 * Defines the app's own states for changing a subscription plan. It converts the network enum into
 * them one to one and tells whether a plan change is already waiting.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.subscription.ChangeSubscriptionPlanStatus

/** Whether the user can change the subscription plan now, or a change is already pending. */
@Serializable
enum class ChangeSubscriptionPlanStatusDomain {
    AVAILABLE,
    PENDING,
    UNAVAILABLE,
    EXTERNAL,
    TRIAL_PENDING,
    GRACE_PENDING,
    UNSUPPORTED,
}

/**
 * A null receiver counts as not pending, so callers holding an optional status need no null check.
 * The three PENDING variants return true; every other value returns false.
 */
fun ChangeSubscriptionPlanStatusDomain?.isPending(): Boolean = when (this) {
    ChangeSubscriptionPlanStatusDomain.PENDING,
    ChangeSubscriptionPlanStatusDomain.TRIAL_PENDING,
    ChangeSubscriptionPlanStatusDomain.GRACE_PENDING,
        -> true

    ChangeSubscriptionPlanStatusDomain.AVAILABLE,
    ChangeSubscriptionPlanStatusDomain.UNAVAILABLE,
    ChangeSubscriptionPlanStatusDomain.EXTERNAL,
    ChangeSubscriptionPlanStatusDomain.UNSUPPORTED,
    null,
        -> false
}

/**
 * The when has no else branch, so a new network value stops compilation until it is mapped here to
 * the domain value of the same name.
 */
fun ChangeSubscriptionPlanStatus.toDomain() = when (this) {
    ChangeSubscriptionPlanStatus.AVAILABLE -> ChangeSubscriptionPlanStatusDomain.AVAILABLE
    ChangeSubscriptionPlanStatus.PENDING -> ChangeSubscriptionPlanStatusDomain.PENDING
    ChangeSubscriptionPlanStatus.UNAVAILABLE -> ChangeSubscriptionPlanStatusDomain.UNAVAILABLE
    ChangeSubscriptionPlanStatus.EXTERNAL -> ChangeSubscriptionPlanStatusDomain.EXTERNAL
    ChangeSubscriptionPlanStatus.TRIAL_PENDING -> ChangeSubscriptionPlanStatusDomain.TRIAL_PENDING
    ChangeSubscriptionPlanStatus.GRACE_PENDING -> ChangeSubscriptionPlanStatusDomain.GRACE_PENDING
    ChangeSubscriptionPlanStatus.UNSUPPORTED -> ChangeSubscriptionPlanStatusDomain.UNSUPPORTED
}
