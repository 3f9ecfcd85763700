package ru.calvovel.android.artfiles.domain

/**
 * True for the owner types whose files the audio syncer keeps: any audio book, audio serial and
 * podcast collection (the three ArtFilesArtType kinds).
 */
fun ArtFilesOwnerType.isAnyAudio(): Boolean = when (this) {
    ArtFilesOwnerType.ANY_AUDIO,
    ArtFilesOwnerType.AUDIO_SERIAL,
    ArtFilesOwnerType.PODCAST_COLLECTION -> true
    else -> false
}
