/*
 * Links a fetched book card to each of its series that already exists in the sequences table and
 * refreshes that series' row, returning Right on success and Left when an SQLException escapes.
 * Series missing from the table are skipped. For a known series it upserts the book-to-sequence
 * link, then tries an update of unique_arts_count, falling back to createOrUpdate or create with a
 * full Sequence built from the card.
 */
package ru.calvovel.android.bookinfo.data.book

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookToSequence
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookLocalDataSourceSaveSequenceInfoClosure2(
    private val book: BookCardFoundationItem,
    private val source: BookLocalDataSource,
) : suspend (CoroutineScope) -> Either<SQLException, Unit> {

    override suspend fun invoke(scope: CoroutineScope): Either<SQLException, Unit> {
        return try {
            // A null series list writes nothing and still returns Right.
            book.series?.forEach { seriesFoundationItem ->
                if (source.databaseHelper.sequencesDao.idExists(seriesFoundationItem.id)) {
                    // The link row pairs the book id with the series id and stores the series
                    // order of this book.
                    source.databaseHelper.bookIdToSequenceIdDao.createOrUpdate(
                        BookToSequence(Book.createBookForDatabaseId(book.id),
                            Sequence(seriesFoundationItem.id),
                            seriesFoundationItem.artOrder)
                    )
                    // When uniqueArtsCount is null no column is set, so the update is skipped and
                    // createOrUpdate is used instead.
                    val builder = source.databaseHelper.sequencesDao.updateBuilder()
                    // This is the only column the builder can set, so a null count leaves an
                    // update with nothing to change.
                    seriesFoundationItem.uniqueArtsCount?.let { uniqueArtsCount ->
                        builder.updateColumnValue("unique_arts_count", uniqueArtsCount.toInt())
                    }
                    builder.where().eq("_id", seriesFoundationItem.id)
                    // The full sequence is built before the update so that every fallback path
                    // below can write it.
                    val sequence = Sequence(seriesFoundationItem.id,
                        seriesFoundationItem.name,
                        seriesFoundationItem.artsCount?.toInt(),
                        seriesFoundationItem.uniqueArtsCount?.toInt(),
                        seriesFoundationItem.topArts?.map { it.id })
                    // Failures of update or create inside this block are retried once as
                    // createOrUpdate; only a failure of that retry, or of the earlier calls,
                    // reaches the outer catch.
                    try {
                        // Create the sequence when there was no row to update
                        if (seriesFoundationItem.uniqueArtsCount == null) {
                            source.databaseHelper.sequencesDao.createOrUpdate(sequence)
                        } else if (builder.update() == 0) {
                            source.databaseHelper.sequencesDao.create(sequence)
                        }
                    } catch (e: SQLException) {
                        source.databaseHelper.sequencesDao.createOrUpdate(sequence)
                    }
                }
            }
            Either.Right(Unit)
        } catch (e: SQLException) {
            Either.Left(e)
        }
    }
}
