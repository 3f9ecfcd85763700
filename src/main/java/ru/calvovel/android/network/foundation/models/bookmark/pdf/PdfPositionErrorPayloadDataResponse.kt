/*
 * Carries an optional version from a PDF position error payload, null when absent.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.Serializable

@Serializable
public data class PdfPositionErrorPayloadDataResponse (
    val version: Long? = null
)
