/*
 * Decides whether the book card shows a chapters row and what it carries: a title string, a
 * reviews count and the id of the first episode or chapter. Audio serials are checked first, so
 * they never reach the table-of-contents branches.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.chapters.ChaptersRowItem
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.strings.R

class ChaptersRowCreator {
    fun create(
        book: DetailedBookDomain,
        draftChapters: List<DraftChapterDomain>?,
        audioSerialEpisodes: List<AudioSerialEpisodeDomain>?,
        isSolnoVioScreenEnabled: Boolean,
    ): List<DelegateAdapterItem> {
        return if (book.isAudioSerial) {
            // Null or empty episodes mean no row at all.
            if (audioSerialEpisodes.isNullOrEmpty()) {
                emptyList()
            } else {
                listOf(
                    ChaptersRowItem(
                        R.string.book_card_all_audio_serial_episodes,
                        book.chaptersTotalReviewsCount.takeIf { isSolnoVioScreenEnabled },
                        audioSerialEpisodes.minByOrNull { it.number }?.id.takeIf { isSolnoVioScreenEnabled }
                    )
                )
            }
        } else if (isSolnoVioScreenEnabled && (book.isAudio || book.bookType == 0)) {
            listOf(
                ChaptersRowItem(
                    R.string.reader_tab_toc,
                    book.chaptersTotalReviewsCount,
                    draftChapters?.minByOrNull { it.index }?.id
                )
            )
        } else if (book.isAudio || book.bookType == 0) {
            // The same books with the flag off still get the table-of-contents row, but with no
            // count or id.
            listOf(
                ChaptersRowItem(
                    R.string.reader_tab_toc,
                    null,
                    null
                )
            )
        } else {
            emptyList()
        }
    }
}
