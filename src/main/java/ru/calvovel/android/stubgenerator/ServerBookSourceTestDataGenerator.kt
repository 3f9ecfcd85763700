/*
 * Supplies two fixed lists of ArtFileDomainModel for tests that read server-side chapter files.
 * Both lists hold two entries with the same ids, types, sizes, durations, file names and MIME
 * strings, and they differ only in chapterOrder. Within each list, the second entry's numeric
 * fields are the first entry's plus one. The first entry uses the MP3 128 kbps type and the second
 * the MP4 16 kbps type.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

object ServerBookSourceTestDataGenerator {

    /**
     * Both chapterOrder values are positive, 2 and 3. Neither is 0 or 1, so code that assumes
     * chapters are numbered from the start would see a gap.
     */
    fun getServerChapterSourceList(): List<ArtFileDomainModel> {
        return listOf(
                ArtFileDomainModel(
                        id = 1,
                        chapterOrder = 2,
                        type = ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_128KBPS,
                        size = 4,
                        realId = 5,
                        duration = 6,
                        fileName = "fileName1",
                        mime = "mimeType1"
                ),
                ArtFileDomainModel(
                        id = 2,
                        chapterOrder = 3,
                        type = ArtFileTypeDomainModel.MOBILE_VERSION_MP4_16_KBPS,
                        size = 5,
                        realId = 6,
                        duration = 7,
                        fileName = "fileName2",
                        mime = "mimeType2"
                ),
        )
    }

    /**
     * Identical to getServerChapterSourceList except for chapterOrder. Here the values are -1 and
     * 1 instead of 2 and 3, so the first entry carries a negative order.
     */
    fun getServerChapterSourceListWithTrial(): List<ArtFileDomainModel> {
        return listOf(
                ArtFileDomainModel(
                        id = 1,
                        chapterOrder = -1,
                        type = ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_128KBPS,
                        size = 4,
                        realId = 5,
                        duration = 6,
                        fileName = "fileName1",
                        mime = "mimeType1"
                ),
                ArtFileDomainModel(
                        id = 2,
                        chapterOrder = 1,
                        type = ArtFileTypeDomainModel.MOBILE_VERSION_MP4_16_KBPS,
                        size = 5,
                        realId = 6,
                        duration = 7,
                        fileName = "fileName2",
                        mime = "mimeType2"
                ),
        )
    }

}
