package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.data.toMiniBookDomain
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

/**
 * Mapping block of [BookConverter.databaseMiniBookMapToDomainMiniBook]: every missing value is
 * loaded from the converter's data sources before mapping.
 */
internal class BookConverterDatabaseMiniBookMapToDomainMiniBookClosure2(
    private val miniBook: MiniBook,
    private val localDbBook: LocalDbBook?,
    private val converter: BookConverter,
    private val type: String?,
    private val syncedBook: SyncedBook?,
    private val promoDataDomain: PromoDataDomain?,
    private val operatorSubs: List<Long>,
    private val bookmark: AudioAutoBookmarkDomain?,
    private val alternativeVersions: List<BookAlternativeVersionDomain>?,
) : suspend (CoroutineScope) -> MiniBookDomain {

    /**
     * Each null argument is replaced by a load keyed by miniBook.hubId. A value the caller passes
     * is used as is, and no load is made for it. Passing null means "look it up", not "none", so a
     * caller cannot force an absent value for these fields.
     */
    override suspend fun invoke(scope: CoroutineScope): MiniBookDomain {
        // Only the first synced book for the hubId is taken, and none if the list is empty.
        // promoDataDomain and operatorSubs pass through unchanged; a null promoDataDomain stays null.
        return miniBook.toMiniBookDomain(
            localDbBook ?: converter.localDbBookDataSource.getLocalDbBook(miniBook.hubId),
            type,
            syncedBook ?: converter.syncedBookLocalDataSource.getSyncedBooks(miniBook.hubId).firstOrNull(),
            promoDataDomain,
            operatorSubs,
            bookmark ?: converter.resolveListenPosition(miniBook),
            alternativeVersions
                ?: converter.alternativeVersionsRepository.getBookAlternativeVersions(miniBook.hubId)
        )
    }
}
