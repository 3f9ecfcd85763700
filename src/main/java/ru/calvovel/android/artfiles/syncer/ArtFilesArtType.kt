package ru.calvovel.android.artfiles.syncer

/**
 * Kind of audio art whose chapter files the syncer merges.
 */
enum class ArtFilesArtType {
    ANY_AUDIO,
    AUDIO_SERIAL,
    PODCAST_COLLECTION
}
