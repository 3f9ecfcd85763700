/*
 * Holds the list of user AB tests read from a payload's data field.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.UserAbTest

@Serializable
data class AbTestsPayload(
    val data: List<UserAbTest>,
)
