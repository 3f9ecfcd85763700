/*
 * Three singleton failure cases returned when a download URI cannot be resolved.
 */
package ru.calvovel.android.downloader.domain

sealed class GetArtUrlFailureDomain {
    data object ArtUrlIsNull: GetArtUrlFailureDomain()
    data object ChapterIsNull: GetArtUrlFailureDomain()
    data object ArtFileIsNull: GetArtUrlFailureDomain()
}
