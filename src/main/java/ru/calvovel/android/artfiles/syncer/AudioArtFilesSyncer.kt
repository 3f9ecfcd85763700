package ru.calvovel.android.artfiles.syncer

interface AudioArtFilesSyncer {
    /**
     * Reports its outcome through ArtFilesSyncResult rather than by throwing.
     */
    suspend fun sync(
        artId: Long,
        strategy: ArtFilesSyncStrategy
    ): ArtFilesSyncResult
}

/** Id of the art whose files are synced. */
typealias ArtId = Long
