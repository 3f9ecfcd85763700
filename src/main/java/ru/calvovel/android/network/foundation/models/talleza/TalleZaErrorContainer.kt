/*
 * Models an error body whose single error field is decoded by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.Serializable

@Serializable
data class TalleZaErrorContainer(
    val error: FoundationErrorData
)
