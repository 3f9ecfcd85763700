/*
 * Declares suspend operations on stored PDF positions keyed by artId. They cover lookups, local
 * writes, synced-status and version updates, clearing, and a request for a position, and both
 * calls that return a position are nullable.
 */
package ru.calvovel.android.pdfposition.domain

interface PdfBookPositionRepository {
    suspend fun getBookPercent(artId: Long): Int
    suspend fun getPageNumberForBook(artId: Long): Int
    suspend fun getPositionForBook(artId: Long): PdfBookPositionDomain?
    suspend fun updateLocalSyncedStatus(syncedBookPositionId: String)
    suspend fun updateVersion(artId: Long, version: Long?)
    suspend fun createOrUpdateBookPosition(pdfBookPosition: PdfBookPositionDomain)
    suspend fun clearLocalData()
    /**
     * Nullable, like getPositionForBook, so callers must handle an absent result.
     */
    suspend fun requestBookPosition(artId: Long): PdfBookPositionDomain?
}
