/*
 * Holds the arguments of one book-to-domain mapping as fields and runs it later as a suspend
 * function of a CoroutineScope. When invoked, it wraps the stored Book in a MiniBook and hands it,
 * with every other field unchanged, to the converter's mini-book mapping.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoDataDomain

/**
 * Mapping block of [BookConverter.databaseBookMapToDomainMiniBook]: wraps the book into a [MiniBook]
 * and maps it with the converter's default alternative versions.
 */
internal class BookConverterDatabaseBookMapToDomainMiniBookClosure2(
    private val book: Book,
    private val converter: BookConverter,
    private val localDbBook: LocalDbBook?,
    private val type: String?,
    private val syncedBook: SyncedBook?,
    private val promoDataDomain: PromoDataDomain?,
    private val operatorSubs: List<Long>,
    private val bookmark: AudioAutoBookmarkDomain?,
) : suspend (CoroutineScope) -> MiniBookDomain {

    /**
     * The scope is not read. Null fields are forwarded as null rather than resolved here. Omitting
     * alternativeVersions leaves that argument to the converter's own default.
     */
    override suspend fun invoke(scope: CoroutineScope): MiniBookDomain =
        converter.databaseMiniBookMapToDomainMiniBook(
            miniBook = MiniBook(book),
            localDbBook = localDbBook,
            type = type,
            syncedBook = syncedBook,
            promoDataDomain = promoDataDomain,
            operatorSubs = operatorSubs,
            bookmark = bookmark
        )
}
