/*
 * A serializable body that sends a single login string as its login field.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
public data class CheckLoginRequest(
        val login: String,
)
