/*
 * Assembles the header row of the book card. The shown book and its alternative editions are
 * reduced to at most one book per type, and at most one audio book, then turned into covers in a
 * fixed type order. The result is always a one-element list holding the covers and the position of
 * the chosen variant.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookCardHeaderItem
import ru.calvovel.android.bookcard.domain.BookType.*
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class BookHeaderCreator(private val bookTypeEnumConverter: BookTypeEnumConverter,
                        private val appConfigurationProvider: AppConfigurationProvider,
                        private val coverCreator: BookHeaderCoverCreator) {
    /**
     * Sets the left-to-right cover order and lists every type the converter can return, so each
     * kept book gets a cover.
     */
    private val supportedBookTypes = listOf(
        PDF,
        WEBTOON,
        PODCAST,
        PODCAST_EPISODE,
        TEXT,
        AUDIO,
        AUDIO_SERIAL,
    )

    fun create(book: DetailedBookDomain,
               alternativeBooks: List<DetailedBookDomain>,
               currentChosenBookId: Long): List<DelegateAdapterItem> {
        // The shown book goes in first, so it beats any alternative of the same type.
        val bookTypeMap = hashMapOf(
            bookTypeEnumConverter.determineBookTypeEnum(book) to book,
        )

        //only one audio variant is kept among the covers
        var haveAudio = book.isAnyAudio

        // Example: the shown book is TEXT with isAnyAudio false, and the alternatives are PDF p1,
        // PDF p2 and two isAnyAudio books. p1 and the first audio book are kept; p2 is dropped as
        // a duplicate type and the second audio book is skipped.
        alternativeBooks.forEach {
            val bookType = bookTypeEnumConverter.determineBookTypeEnum(it)

            //don't process another audio
            if (haveAudio && it.isAnyAudio) return@forEach

            //map different types and if we haven't book with same type in map then add it
            if (!bookTypeMap.containsKey(bookType)) {
                bookTypeMap[bookType] = it
                haveAudio = haveAudio || it.isAnyAudio
            }
        }

        // we need certain order of covers. That is why we use supportedBookTypes here
        val areListsVariantsExist = supportedBookTypes.mapNotNull { bookType ->
            bookTypeMap[bookType]?.let { book ->
                coverCreator.create(book)
            }
        }
        // Gives -1 when no cover has the chosen id.
        val currentBookVariantIndex = areListsVariantsExist.indexOfFirst { cover -> cover.bookId == currentChosenBookId }
        return listOf(
            BookCardHeaderItem(
                currentBookVariantIndex,
                hasSyncedBook = book.syncedBook != null,
                covers = areListsVariantsExist,
                showBlurCover = !appConfigurationProvider.isEink,
            )
        )
    }
}
