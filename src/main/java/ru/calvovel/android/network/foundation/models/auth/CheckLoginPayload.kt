/*
 * A serializable envelope that puts CheckLoginData under a top-level data key.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
public data class CheckLoginPayload(
        val data: CheckLoginData,
)
