/*
 * Declares loading and saving a list of extra cover strings, keyed by art id.
 */
package ru.calvovel.android.bookinfo.domain.repository

interface ArtAdditionalCoversRepository {
    suspend fun getAdditionalCoversByArtId(artId: Long): List<String>
    suspend fun saveArtAdditionalCovers(artId: Long, covers: List<String>)
}
