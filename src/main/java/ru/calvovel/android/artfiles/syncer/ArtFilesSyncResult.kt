/*
 * Lists the possible outcomes of syncing an art's files as singleton objects. Because the
 * interface is sealed, a when over these outcomes can be exhaustive without an else branch.
 */
package ru.calvovel.android.artfiles.syncer

sealed interface ArtFilesSyncResult {
    data object NotSupported : ArtFilesSyncResult
    data object NotUpdated : ArtFilesSyncResult
    data object Updated : ArtFilesSyncResult
    data object UpdatedWithReconfigured : ArtFilesSyncResult
    data object NetworkFailure : ArtFilesSyncResult
    data object Offline : ArtFilesSyncResult
    data object SkippedByRevision : ArtFilesSyncResult
    data object NoChaptersAvailable : ArtFilesSyncResult
}
