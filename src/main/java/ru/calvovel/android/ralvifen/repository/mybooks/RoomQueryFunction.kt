/*
 * Answers a single-id question chosen at construction. It takes an untyped argument and returns an
 * untyped result: a Boolean hub-id match for a MyBookInfo, Unit after a delete on a SQLite
 * connection, or a list of ArtPaperEntity read from a joined query on a connection. Each call
 * casts its argument to the type its kind expects, so an argument of the wrong type fails with a
 * ClassCastException. Both database branches prepare a statement on the given connection, bind the
 * stored id, step it, and close it in a finally block so it is released even when binding or
 * reading throws.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.paper.ArtPaperEntity
import ru.calvovel.android.core.db.room.paper.CharacteristicsPaperEntity
import ru.calvovel.android.core.db.room.paper.PersonPaperEntity
import ru.calvovel.android.core.db.room.paper.PricesPaperEntity
import ru.calvovel.android.core.db.room.typeconverters.ArtPaperBookConverters
import ru.calvovel.android.core.models.book.domain.MyBookInfo

/**
 * Several single-id functions in one class; [kind] selects which:
 * 0 matches a book by hub id, 1 deletes the linked books of a main book,
 * anything else loads the paper books of an art.
 */
class RoomQueryFunction(
    private val id: Long,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * The kind is fixed per instance, so one object always gives the same kind of result, and
     * callers must cast the Any? back to Boolean, Unit or ArrayList<ArtPaperEntity> to match.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val book = arg as MyBookInfo
            book.hubId == id
        }
        1 -> {
            val connection = arg as SQLiteConnection
            val statement: SQLiteStatement =
                connection.prepare("DELETE FROM book_to_linked_book_table WHERE main_book_id =?")
            try {
                statement.bindLong(1, id)
                // A single step runs the delete and its return value is ignored; deleting zero
                // rows is not an error.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val connection = arg as SQLiteConnection
            val statement: SQLiteStatement =
                connection.prepare("\n    SELECT papers.* FROM art_paper_books AS papers\n    INNER JOIN paper_to_art AS refs\n        ON papers.id = refs.paper_id\n    WHERE refs.art_id = ?\n    ")
            val result = ArrayList<ArtPaperEntity>()
            try {
                statement.bindLong(1, id)
                // Column positions are looked up once by name before the loop, and a missing
                // column throws here rather than on every row.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val referralLinkIndex = getColumnIndexOrThrow(statement, "referral_link")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val personsJsonIndex = getColumnIndexOrThrow(statement, "persons_json")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val pricesJsonIndex = getColumnIndexOrThrow(statement, "prices_json")
                val coverImageUrlIndex = getColumnIndexOrThrow(statement, "cover_image_url")
                val imageUrlsJsonIndex = getColumnIndexOrThrow(statement, "image_urls_json")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val publishingYearIndex = getColumnIndexOrThrow(statement, "publishing_year")
                val minAgeLimitIndex = getColumnIndexOrThrow(statement, "min_age_limit")
                val characteristicsJsonIndex = getColumnIndexOrThrow(statement, "characteristics_json")
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (statement.step()) {
                    val paperId = statement.getLong(idIndex)
                    // referral_link, min_age_limit and characteristics_json are read without a
                    // null check, so these columns are treated as always filled, while the other
                    // columns map SQL NULL to Kotlin null.
                    val referralLink = statement.getText(referralLinkIndex)
                    val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                    val personsJson =
                        if (statement.isNull(personsJsonIndex)) null else statement.getText(personsJsonIndex)
                    // The JSON columns are decoded by ArtPaperBookConverters, which receive null
                    // whenever the column is NULL.
                    val persons: List<PersonPaperEntity>? = ArtPaperBookConverters.toPersons(personsJson)
                    val description =
                        if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                    val prices: PricesPaperEntity? = ArtPaperBookConverters.toPrices(
                        if (statement.isNull(pricesJsonIndex)) null else statement.getText(pricesJsonIndex)
                    )
                    val coverImageUrl =
                        if (statement.isNull(coverImageUrlIndex)) null else statement.getText(coverImageUrlIndex)
                    val imageUrls: List<String>? = ArtPaperBookConverters.toImageUrls(
                        if (statement.isNull(imageUrlsJsonIndex)) null else statement.getText(imageUrlsJsonIndex)
                    )
                    val publisher =
                        if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex)
                    val publishingYear: Int? =
                        if (statement.isNull(publishingYearIndex)) null else statement.getLong(publishingYearIndex).toInt()
                    val minAgeLimit = statement.getLong(minAgeLimitIndex).toInt()
                    val characteristics: CharacteristicsPaperEntity =
                        ArtPaperBookConverters.toCharacteristics(statement.getText(characteristicsJsonIndex))
                    // The constructor arguments are positional, so their order here must match the
                    // ArtPaperEntity parameter order.
                    result.add(
                        ArtPaperEntity(
                            paperId, referralLink, title, persons, description, prices, coverImageUrl,
                            imageUrls, publisher, publishingYear, minAgeLimit, characteristics
                        )
                    )
                }
            } finally {
                statement.close()
            }
            result
        }
    }
}
