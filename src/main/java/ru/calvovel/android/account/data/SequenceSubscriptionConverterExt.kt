package ru.calvovel.android.account.data

import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

internal fun SequenceSubscription.toEntity() = SequenceSubscriptionEntity(sequenceId = id, sequenceName = name)

internal fun SequenceSubscriptionEntity.toDomain() = SequenceSubscription(id = sequenceId, name = sequenceName)
