/*
 * Serializable domain record; specialSetArts may be absent from input, and then it decodes as
 * null.
 */
package ru.calvovel.android.subscription.belverex.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BelverexArtsDomain(
    val anyArts: BelverexAnyArtsDomain,
    val renewAt: String,
    val specialSetArts: Int? = null
)
