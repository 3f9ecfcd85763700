package ru.calvovel.android.network.foundation.models.user.subscription

import kotlin.reflect.KProperty1

// Reads the numeric code of a plan change status
internal val ChangeSubscriptionPlanStatusSerializerClosure: KProperty1<ChangeSubscriptionPlanStatus, Int> =
    ChangeSubscriptionPlanStatus::number
