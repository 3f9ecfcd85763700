/*
 * Builds the cover model for one book variant in the card header. The book type is resolved once
 * through BookTypeEnumConverter and used in three places: to pick the author list, as the cover's
 * type, and as the type inside its state. BookHeaderCreator calls create once for each variant it
 * keeps.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookCardCoverItem
import ru.calvovel.android.bookcard.domain.BookType.*
import ru.calvovel.android.bookcard.domain.CoverState
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.PersonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.personItemFromAuthorDomain
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class BookHeaderCoverCreator(val bookTypeEnumConverter: BookTypeEnumConverter) {

    fun create(book: DetailedBookDomain): BookCardCoverItem {
        val myBookType = bookTypeEnumConverter.determineBookTypeEnum(book)

        return BookCardCoverItem(
            book.hubId,
            myBookType,
            CoverState(
                imageUrl = book.coverUrl,
                authors = book.persons.filter { it.type == 0 }
                    .run {
                        when (myBookType) {
                            // A podcast episode ignores those persons and shows a single entry
                            // named after the parent podcast, or after the book's own title when
                            // the parent name is null.
                            PODCAST_EPISODE -> {
                                listOf(
                                    PersonItem(
                                        id =  "",
                                        name = book.podcastParentName ?: book.title
                                    )
                                )
                            }
                            AUDIO,
                            TEXT,
                            PODCAST,
                            PDF,
                            WEBTOON,
                            AUDIO_SERIAL -> map(::personItemFromAuthorDomain).distinct()
                        }
                    },
                title = book.title,
                width = book.coverWidth,
                height = book.coverHeight,
                isNew = book.isNew,
                isSalesHit = book.isSalesHit,
                isLitresExclusive = book.isLitresExclusive,
                bookTypeEnum = myBookType,
                parentPodcastId = book.podcastParentId,
                webtoonChaptersCount = (book.progress as? Progress.WebtoonProgress)?.chaptersCount ?: 0,
            )
        )
    }
}
