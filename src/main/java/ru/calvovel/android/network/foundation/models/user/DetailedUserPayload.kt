/*
 * Serializable payload wrapper whose data field carries the detailed user model.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable

@Serializable
data class DetailedUserPayload(val data: DetailedUserData)
