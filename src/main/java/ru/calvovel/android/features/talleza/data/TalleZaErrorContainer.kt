/*
 * Wraps FoundationErrorData so that kotlinx.serialization reads an error body nested under a
 * "data" key.
 */
package ru.calvovel.android.features.talleza.data

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.Serializable

@StabilityInferred(parameters = 1)
@Serializable
data class TalleZaErrorContainer(
    val data: FoundationErrorData
)
