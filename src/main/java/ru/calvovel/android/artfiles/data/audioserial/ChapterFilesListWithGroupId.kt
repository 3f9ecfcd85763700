/*
 * Pairs one group's audio/mpeg chapter files with the type converted from that group, as chosen by
 * the filtrator.
 */
package ru.calvovel.android.artfiles.data.audioserial

import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.network.foundation.models.books.card.BookChapterFileFoundation

data class ChapterFilesListWithGroupId(
    val chapterFilesList: List<BookChapterFileFoundation>,
    val artFileTypeDomainModel: ArtFileTypeDomainModel
)
