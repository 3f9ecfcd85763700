/*
 * A serializable BlockResponse singleton with no fields, so every use is the same object.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable

@Serializable
data object BlockUnknownResponse : BlockResponse
