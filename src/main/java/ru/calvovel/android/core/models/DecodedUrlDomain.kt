/*
 * Immutable pair of a decoded URL's type and numeric id.
 */
package ru.calvovel.android.core.models

data class DecodedUrlDomain (
    val type: DecodedUrlType,
    val id: Int
)
