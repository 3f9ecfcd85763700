/*
 * Pairs a manifest entry id with its filename as plain value data.
 */
package ru.calvovel.android.artfiles.domain

data class ArtFileManifestDomainItem(
    val id: String,
    val filename: String
)
