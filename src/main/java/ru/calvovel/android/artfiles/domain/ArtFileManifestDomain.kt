/*
 * Wraps manifest entries keyed by id; indexing returns null for an unknown id.
 */
package ru.calvovel.android.artfiles.domain

data class ArtFileManifestDomain(
    val artFileId: Long,
    val manifestMap: Map<String, ArtFileManifestDomainItem>,
    val requestDurationMs: Long = 0
) {
    operator fun get(id: String) = manifestMap[id]
}
