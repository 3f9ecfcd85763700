package ru.calvovel.android.artfiles.syncer

/**
 * When a sync may be skipped: FORCE never, RELEASE_DATE when the stored revision is not older,
 * AUTO likewise except for audio serials.
 */
enum class ArtFilesSyncStrategy {
    AUTO,
    FORCE,
    RELEASE_DATE
}
